package com.app.wkzx.presenter;

import android.content.Context;

/**
 * Detail loading contract. uid is an int in loadDetailPage but a String in the other detail
 * requests.
 */
public interface DetailsPresenter extends LifecycleCallbacks {

    void loadDetails(Context context);
    void loadDetailPage(String classify, int uid,Context context);
    void loadDetailSection(String chaptersId, String sectionId, int page, Context context);
    void loadDetailInfo(String classify, String uid, Context context);
    void loadDetailItem(String uid, Context context);
    void loadDetailSummary(String classify, String uid, Context context);
}
