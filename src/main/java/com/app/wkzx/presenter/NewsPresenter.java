/*
 * Requests for a news home screen: advertisements for a subject, news types for an id, and home
 * data from a URL and a keyword.
 */
package com.app.wkzx.presenter;

import android.content.Context;

public interface NewsPresenter extends LifecycleCallbacks {

    void requestAdvertises(String subjectId, Context context);
    void requestNewTypes(int id, Context context);
    void requestHome(String url, String keyword, Context context);
}
