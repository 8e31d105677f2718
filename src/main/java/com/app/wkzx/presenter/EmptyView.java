/*
 * A single no-argument showEmpty signal, plus teardown from LifecycleCallbacks.
 */
package com.app.wkzx.presenter;

public interface EmptyView extends LifecycleCallbacks {
    void showEmpty();
}
