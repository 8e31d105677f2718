/*
 * One paged, keyword-filtered request with a Context, plus teardown from LifecycleCallbacks.
 */
package com.app.wkzx.presenter;

import android.content.Context;

public interface ExamView extends LifecycleCallbacks {

    void loadWrongTopics(int page, String keyword, Context context);
}
