package com.app.wkzx.presenter;

/**
 * Test result screen presenter.
 */
public interface IExamPresenter extends LifecycleCallbacks {
    void loadSubject();
}
