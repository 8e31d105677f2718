package com.app.wkzx.presenter;

import android.content.Context;

/**
 * Comment loading and submission, with all submit fields passed as given.
 */
public interface CommentView extends LifecycleCallbacks {
    void loadComments(Context context);

    void submitComment(String userId, String title, int type, String file, String name, String id, String extra, Context context);
}
