/*
 * Builds, without sending, the OkGo GET requests for the paged classroom list and the classroom
 * sub-list, and ClassroomPresenter executes them. Each request is tagged with the caller's class
 * simple name, so every request from one screen class shares a tag.
 */
package com.app.wkzx.api.impl;

import android.content.Context;

import com.app.wkzx.contract.CourseContract;
import com.lzy.okgo.request.GetRequest;

/**
 * 课程管理接口请求实现者
 */
public class ClassroomRequestImpl implements CourseContract.CourseModel {

    @Override
    public GetRequest<String> requestCourseList(String subject_id, String page, String limit, Context context) {
        GetRequest<String> request = com.lzy.okgo.OkGo.<String>get("https://api.learning.example/mv1/user/classroom-new")
                .tag(context.getClass().getSimpleName())
                .params("subject_id", subject_id)
                .params("page",page)
                .params("limit",limit);
        return request;
    }

    @Override
    public GetRequest<String> requestCourseDetail(Context context) {
        // Unlike the list request, this one sends no query parameters.
        GetRequest<String> request = com.lzy.okgo.OkGo.<String>get("https://api.learning.example/mv1/user/classroom-sub")
                .tag(context.getClass().getSimpleName());
        return request;
    }

}
