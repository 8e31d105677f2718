package com.app.wkzx.presenter;

/**
 * Presenter of the live play screen: one request without arguments, and teardown.
 */
public interface ExamPresenterContract extends LifecycleCallbacks {
    void loadExamList();
}
