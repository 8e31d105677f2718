package com.app.wkzx.api.impl;

import android.content.Context;

import com.app.wkzx.contract.ExerciseContract;
import com.lzy.okgo.m.b;
import com.lzy.okgo.m.f_2;

/**
 * 答疑管理接口请求实现者
 */
public class QuestionRequestImpl implements ExerciseContract.ExerciseModel {

    /**
     * Uses the same path as requestExerciseDetail, but is built with h and carries page and limit
     * instead of content.
     */
    @Override
    public b<String> requestExerciseList(String classroom_id, String page, String limit, Context context) {
        b<String> request = com.lzy.okgo.a.<String>h("https://api.learning.example/mv1/user-class-room-question")
                .s0(context.getClass().getSimpleName())
                .i0("classroom_id", classroom_id)
                .i0("page",page)
                .i0("limit",limit);
        return request;
    }

    /**
     * Is built with w on the list path and sends classroom_id and content, with no paging fields.
     */
    @Override
    public f_2<String> requestExerciseDetail(String classroom_id, String content, Context context) {
        f_2<String> request = com.lzy.okgo.a.<String>w("https://api.learning.example/mv1/user-class-room-question")
                .s0(context.getClass().getSimpleName())
                .i0("classroom_id", classroom_id)
                .i0("content", content);
        return request;
    }
}
