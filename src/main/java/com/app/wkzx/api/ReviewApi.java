/*
 * Declares loading reviews by position and effect, and submitting a comment on a moment, both
 * reporting to a LiveView.
 */
package com.app.wkzx.api;

import android.content.Context;

import com.app.wkzx.presenter.LiveView;

public interface ReviewApi {

    void loadReviews(LiveView view, int position, String effect, Context context);

    void submitReview(LiveView view, String moment_id, String moment_comment, Context context);

}
