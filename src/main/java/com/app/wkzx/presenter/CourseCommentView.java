/*
 * Contract for submitting a comment for a user and showing the resulting message.
 */
package com.app.wkzx.presenter;

import android.content.Context;

public interface CourseCommentView extends LifecycleCallbacks {
    public void submitComment(String userId, String remark, Context context);

    public void showCommentResult(String message, String userId, Context context);
}
