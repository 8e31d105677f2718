/*
 * One request passing six String values plus a Context; teardown comes from LifecycleCallbacks.
 */
package com.app.wkzx.presenter;

import android.content.Context;

public interface ContactView extends LifecycleCallbacks {
    void submitOrder(String rightNum, String wrongNum, String unansweredNum, String examId, String logExamId, String usedTime, Context context);
}
