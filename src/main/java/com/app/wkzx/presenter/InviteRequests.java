package com.app.wkzx.presenter;

import android.content.Context;

/**
 * 邀请请求
 */

public interface InviteRequests extends LifecycleCallbacks{

    /**
     * 邀请请求
     * @param page
     * @param context
     */
    void requestInvitations(int page, Context context);

    /**
     * 邀请的总请求
     * @param context
     */
    void requestInviteTotal(Context context);
}
