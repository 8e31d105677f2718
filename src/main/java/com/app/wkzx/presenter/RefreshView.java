/*
 * A single no-argument refresh request, plus teardown from LifecycleCallbacks.
 */
package com.app.wkzx.presenter;

public interface RefreshView extends LifecycleCallbacks {
    void refresh();
}
