package com.app.wkzx.api.impl;

import android.content.Context;

import com.app.wkzx.contract.CommentContract;
import com.lzy.okgo.m.b;
import com.lzy.okgo.m.f_2;

/**
 * 课程答疑留言请求实现者
 */
public class QuestionAnswerRequestImpl implements CommentContract.CommentModel {

    /**
     * Sends question_id and content unchanged to the answer endpoint. There is no empty-content
     * check here.
     */
    @Override
    public f_2<String> postComment(String question_id, String content, Context context) {
        f_2<String> request = com.lzy.okgo.a.<String>w("https://api.learning.example/mv1/user-class-room-question/answer")
                .s0(context.getClass().getSimpleName())
                .i0("question_id", question_id)
                .i0("content", content);
        return request;
    }

    /**
     * Builds the paged answer-details request for one question. AnswerPresenter.loadComments uses
     * it to fetch answers, and nothing is deleted here.
     */
    @Override
    public b<String> deleteComment(String question_id, String page, String limit, Context context) {
        b<String> request = com.lzy.okgo.a.<String>h("https://api.learning.example/mv1/user-class-room-question/answer-details")
                .s0(context.getClass().getSimpleName())
                .i0("question_id", question_id)
                .i0("page",page)
                .i0("limit",limit);
        return request;
    }

}
