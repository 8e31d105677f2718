/*
 * Requests one page of news, sized by limit and filtered by subject, category and status.
 */
package com.app.wkzx.presenter;

import android.content.Context;

public interface NewsListPresenter2 extends LifecycleCallbacks {

    void getNewsList(int page, int limit, String subjectId, int categoryId, int status, Context context);
}
