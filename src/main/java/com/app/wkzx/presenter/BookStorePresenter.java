package com.app.wkzx.presenter;

import android.content.Context;

/**
 * Book store contract. A detail request takes a keyword and a page number.
 */
public interface BookStorePresenter extends LifecycleCallbacks {

    void loadBooks(Context context);
    void loadBookDetail(String keyword, int page, Context context);

}
