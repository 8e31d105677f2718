/*
 * Builds the OkGo requests for a question's answers: a POST that submits an answer and a paged GET
 * that reads answer details. Both are left for AnswerPresenter to execute. Each request is tagged
 * with the simple class name of the passed context.
 */
package com.app.wkzx.api.impl;

import android.content.Context;

import com.app.wkzx.contract.CommentContract;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

/**
 * 课程答疑留言请求实现者
 */
public class QuestionAnswerRequestImpl implements CommentContract.CommentModel {

    @Override
    public PostRequest<String> postComment(String question_id, String content, Context context) {
        // Sends question_id and content as parameters. The response reaches the caller's callback
        // as a plain String.
        PostRequest<String> request = com.lzy.okgo.OkGo.<String>post("https://api.learning.example/mv1/user-class-room-question/answer")
                .tag(context.getClass().getSimpleName())
                .params("question_id", question_id)
                .params("content", content);
        return request;
    }

    /**
     * Builds the paged answer-details request for one question. AnswerPresenter.getCommentList uses
     * it to fetch answers, and nothing is deleted here.
     */
    @Override
    public GetRequest<String> deleteComment(String question_id, String page, String limit, Context context) {
        GetRequest<String> request = com.lzy.okgo.OkGo.<String>get("https://api.learning.example/mv1/user-class-room-question/answer-details")
                .tag(context.getClass().getSimpleName())
                .params("question_id", question_id)
                .params("page",page)
                .params("limit",limit);
        return request;
    }

}
