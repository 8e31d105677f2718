package com.app.wkzx.presenter;

import android.content.Context;

/**
 * Feedback load, send, delete and update requests, each taking a Context.
 */
public interface FeedbackView extends LifecycleCallbacks {

    void loadFeedback(String status, Context context);

    void sendFeedback(String attachment, String content, Context context);

    void deleteFeedback(String id, Context context);

    void updateFeedback(String id, String province, Context context);
}
