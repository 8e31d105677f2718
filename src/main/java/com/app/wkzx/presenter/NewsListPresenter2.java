package com.app.wkzx.presenter;

import android.content.Context;

/**
 * News page contract. All identifiers here are ints, and comboName is the only string.
 */
public interface NewsListPresenter2 extends LifecycleCallbacks {

    void loadNewsPage(int status, int page, String comboName, int packageId, int pageId, Context context);
}
