/*
 * Requests for a goods store screen: attaching a context, and loading one page of goods for a
 * subject.
 */
package com.app.wkzx.presenter;

import android.content.Context;

public interface BookStorePresenter extends LifecycleCallbacks {

    void attach(Context context);
    void loadGoods(String subjectId, int page, Context context);

}
