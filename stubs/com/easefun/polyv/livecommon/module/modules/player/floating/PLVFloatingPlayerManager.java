// Stand-in for Polyv live demo module's floating (small window) player manager
// com.easefun.polyv.livecommon.module.modules.player.floating.PLVFloatingPlayerManager, which no registry
// serves. The stand-in live page never opens a floating window, so clear has only its own record to drop.
package com.easefun.polyv.livecommon.module.modules.player.floating;

public class PLVFloatingPlayerManager {

    private static final PLVFloatingPlayerManager INSTANCE = new PLVFloatingPlayerManager();

    private boolean floating;

    private PLVFloatingPlayerManager() {
    }

    public static PLVFloatingPlayerManager getInstance() {
        return INSTANCE;
    }

    /** Closes the floating player, if one is shown. */
    public void clear() {
        floating = false;
    }
}
