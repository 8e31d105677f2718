package com.app.wkzx.presenter;

/**
 * Practice test screen presenter. The screen only releases it; it sends no requests.
 */
public interface PracticeTestPresenter extends LifecycleCallbacks {
}
