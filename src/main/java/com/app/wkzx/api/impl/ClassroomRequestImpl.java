package com.app.wkzx.api.impl;

import android.content.Context;

import com.app.wkzx.contract.CourseContract;
import com.lzy.okgo.m.b;

/**
 * 课程管理接口请求实现者
 */
public class ClassroomRequestImpl implements CourseContract.CourseModel {

    /**
     * Page and limit are forwarded as strings exactly as given, so the caller formats paging
     * values. The caller's simple class name goes to s0.
     */
    @Override
    public b<String> requestCourseList(String subject_id, String page, String limit, Context context) {
        b<String> request = com.lzy.okgo.a.<String>h("https://api.learning.example/mv1/user/classroom-new")
                .s0(context.getClass().getSimpleName())
                .i0("subject_id", subject_id)
                .i0("page",page)
                .i0("limit",limit);
        return request;
    }

    /**
     * Takes no parameters besides context. Only the caller's simple class name is attached through
     * s0.
     */
    @Override
    public b<String> requestCourseDetail(Context context) {
        b<String> request = com.lzy.okgo.a.<String>h("https://api.learning.example/mv1/user/classroom-sub")
                .s0(context.getClass().getSimpleName());
        return request;
    }

}
