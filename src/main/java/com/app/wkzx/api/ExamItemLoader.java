package com.app.wkzx.api;

import android.content.Context;

import com.app.wkzx.presenter.WrongTopicView;

/**
 * Wrong-question list request, paged, with an optional search keyword.
 */
public interface ExamItemLoader {
    void loadExamItem(WrongTopicView view, int page, String keywords, Context context);
}
