/*
 * Declares the message operations a repository must implement. Every method reports its results to
 * a QuestionBankDetailsView instead of returning them, and every method takes a Context.
 */
package com.app.wkzx.api;

import android.content.Context;

import com.app.wkzx.presenter.QuestionBankDetailsView;

public interface MessageApi {
    void loadMessages(QuestionBankDetailsView view, String type, int page, Context context);

    void clearMessages(QuestionBankDetailsView view, Context context);

    /**
     * Takes a type, a message id and a page, so replies are requested page by page.
     */
    void loadMessageReplies(QuestionBankDetailsView view, String type, String message_id, int page, Context context);

    void editMessage(QuestionBankDetailsView view, String message_id, String content, Context context);

    void sendReply(QuestionBankDetailsView view, String message_id, String content, Context context);

    void deleteMessage(QuestionBankDetailsView view, String message_id, Context context);

}
