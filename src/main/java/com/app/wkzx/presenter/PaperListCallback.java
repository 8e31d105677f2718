package com.app.wkzx.presenter;

import android.content.Context;

/**
 * Paper list contract. page is passed as a String, while status is an int.
 */
public interface PaperListCallback extends LifecycleCallbacks {

    void loadPaperList(int status, String page, String comboName, String examName, Context context);
}
