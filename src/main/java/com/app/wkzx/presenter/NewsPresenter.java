package com.app.wkzx.presenter;

import android.content.Context;

/**
 * News loading contract. Every request takes the caller's Context along with its own arguments.
 */
public interface NewsPresenter extends LifecycleCallbacks {

    void loadNews(String keyword, Context context);
    void loadNewsDetail(int id,Context context);
    void loadNewsByDate(String type, String date, Context context);
}
