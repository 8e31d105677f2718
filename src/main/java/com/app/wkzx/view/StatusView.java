/*
 * Declares callbacks for a result code with message, submitting state, and like and collect flags.
 */
package com.app.wkzx.view;

public interface StatusView {
    void showResultCode(int code, String message);

    void showSubmitting();

    void hideSubmitting();

    void setLiked(boolean isLike);

    void setChecked(boolean isCollect);
}
