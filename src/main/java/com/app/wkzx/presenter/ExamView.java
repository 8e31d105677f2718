package com.app.wkzx.presenter;

import android.content.Context;

/**
 * Loads one exam paper by id in the given mode.
 */
public interface ExamView extends LifecycleCallbacks {

    void loadExam(int paperId, String mode, Context context);
}
