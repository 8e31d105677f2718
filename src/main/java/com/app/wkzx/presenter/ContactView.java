package com.app.wkzx.presenter;

import android.content.Context;

/**
 * One contact submission request carrying all form fields and a Context.
 */
public interface ContactView extends LifecycleCallbacks {
    void submitContact(String title, String name, String phone, String attachment, String catid, String content, Context context);
}
