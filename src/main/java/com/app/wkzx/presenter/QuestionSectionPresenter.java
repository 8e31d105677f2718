package com.app.wkzx.presenter;

import android.content.Context;

/**
 * Four section loads, all taking the same position and context arguments.
 */
public interface QuestionSectionPresenter extends LifecycleCallbacks {
    void loadSectionP(int position, Context context);

    void loadSectionE(int position, Context context);

    void loadSectionPart(int position, Context context);

    void loadSectionV(int position, Context context);

}
