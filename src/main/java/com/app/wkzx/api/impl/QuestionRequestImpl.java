/*
 * Builds the OkGo requests for a classroom's questions: a paged GET that lists them and a POST to
 * the same path that submits a new one. Requests are only built here and QuestionPresenter
 * executes them. Each is tagged with the caller's class simple name.
 */
package com.app.wkzx.api.impl;

import android.content.Context;

import com.app.wkzx.contract.ExerciseContract;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

/**
 * 答疑管理接口请求实现者
 */
public class QuestionRequestImpl implements ExerciseContract.ExerciseModel {

    @Override
    public GetRequest<String> requestExerciseList(String classroom_id, String page, String limit, Context context) {
        GetRequest<String> request = com.lzy.okgo.OkGo.<String>get("https://api.learning.example/mv1/user-class-room-question")
                .tag(context.getClass().getSimpleName())
                .params("classroom_id", classroom_id)
                .params("page",page)
                .params("limit",limit);
        return request;
    }

    @Override
    public PostRequest<String> requestExerciseDetail(String classroom_id, String content, Context context) {
        // Uses the same path as the list request, but is sent as POST with content in place of
        // page and limit.
        PostRequest<String> request = com.lzy.okgo.OkGo.<String>post("https://api.learning.example/mv1/user-class-room-question")
                .tag(context.getClass().getSimpleName())
                .params("classroom_id", classroom_id)
                .params("content", content);
        return request;
    }
}
