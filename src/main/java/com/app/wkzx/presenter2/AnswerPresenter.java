/*
 * Connects the answer screen to QuestionAnswerRequestImpl. getCommentList fetches a page of
 * answers and hands the parsed CommentEntity to the view, and sendComment posts a new answer.
 * Results arrive through DataCallback, so the view methods are called later, from the callback.
 */
package com.app.wkzx.presenter2;

import android.content.Context;

import com.app.wkzx.contract.CommentContract;
import com.app.wkzx.api.impl.QuestionAnswerRequestImpl;
import com.app.onlinecourse.callback.DataCallback;
import com.app.wkzx.update.entity.CommentEntity;

import com.google.gson.Gson;

public class AnswerPresenter implements CommentContract.CommentPresenter{

    QuestionAnswerRequestImpl commentRequest =  new QuestionAnswerRequestImpl();
    CommentContract.CommentView view;

    public AnswerPresenter(CommentContract.CommentView view) {
        this.view = view;
    }

    @Override
    public void getCommentList(String question_id, String page, String limit, Context context) {
        commentRequest.deleteComment(question_id,page,limit,context).execute(new DataCallback(context) {
            @Override
            public void onDataError(String msg) {

            }

            @Override
            public void onDataSuccess(String data) {
                // A body that n cannot turn into a CommentEntity is reported to the view through
                // showCommentError. So is any exception thrown by showComment.
                try {
                    Gson gsonHelper = new Gson();
                    CommentEntity commentEntity = gsonHelper.fromJson( data, CommentEntity.class);
                    view.showComment(commentEntity);
                }catch (Exception e){
                    // String.valueOf turns a null exception message into the text "null" before it
                    // reaches the view.
                    view.showCommentError(String.valueOf(e.getMessage()));
                }
            }
        });
    }

    @Override
    public void sendComment(String question_id, String content, Context context) {
        commentRequest.postComment(question_id,content,context).execute(new DataCallback(context) {
            @Override
            public void onDataError(String msg) {

            }

            @Override
            public void onDataSuccess(String data) {
                // The raw response body of a successful post is handed to showCommentError without
                // parsing.
                view.showCommentError(data);
            }
        });
    }
}
