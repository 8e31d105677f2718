/*
 * Contract for joining a live room by id and type, with a remark string.
 */
package com.app.wkzx.presenter;

import android.content.Context;

public interface LiveRoomView extends LifecycleCallbacks {
    public void joinLiveRoom(int id, int type, String remark, Context context);
}
