package com.app.wkzx.presenter;

import android.content.Context;

/**
 * Favourite questions list, paged, with an optional search keyword.
 */
public interface CollectPresenter extends LifecycleCallbacks {
    void requestCollections(int page, String keyword, Context context);
}
