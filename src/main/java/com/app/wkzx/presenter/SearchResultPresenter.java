package com.app.wkzx.presenter;

import android.content.Context;

/**
 * Search result list: one page of one result type (article, course, exam, teacher, goods).
 */
public interface SearchResultPresenter extends LifecycleCallbacks {
    void loadSearchResults(String subjectId, String type, int page, String keyword, Context context);
}
