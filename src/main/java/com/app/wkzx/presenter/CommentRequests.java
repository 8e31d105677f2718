package com.app.wkzx.presenter;

import android.content.Context;

/**
 *评论请求
 */

public interface CommentRequests extends LifecycleCallbacks{

    /**
     * 请求评论回复
     * @param page
     * @param id
     * @param context
     */
    void requestReplies(int page, int id, Context context);

    /**
     * 请求评论
     * @param type
     * @param id
     * @param context
     */
    void requestComments(int type, String id, Context context);
}
