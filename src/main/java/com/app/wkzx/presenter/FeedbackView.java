/*
 * Four requests keyed by an article id string, each with a Context; requestStatus and requestLike
 * also pass a handle string.
 */
package com.app.wkzx.presenter;

import android.content.Context;

public interface FeedbackView extends LifecycleCallbacks {

    void loadArticleStatus(String articleId, Context context);

    void requestStatus(String articleId, String handle, Context context);

    void loadNewsDetails(String articleId, Context context);

    void requestLike(String articleId, String handle, Context context);
}
