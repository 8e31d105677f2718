package com.app.wkzx.presenter;

import android.content.Context;

/**
 * 文章收藏
 */

public interface ArticleFavoriteRequests extends LifecycleCallbacks {

    /**
     * 收藏
     * @param id
     * @param context
     */
    void requestFavorite(int id, Context context);
}
