package com.app.wkzx.contract;

import android.content.Context;

import com.app.wkzx.update.entity.ClassListEntity;
import com.app.wkzx.update.entity.CourseEntity;

/**
 * 课程契约类
 *
 * 定义课程模块的MVP架构接口。
 */
public interface CourseContract {

    /**
     * 课程视图接口（V层）
     */
    interface CourseView {
        /**
         * 展示单个课程详情
         *
         * @param courseEntity 课程实体对象
         */
        void showCourse(CourseEntity courseEntity);

        /**
         * 展示课程下的班级列表
         *
         * @param classListEntity 班级列表实体
         */
        void showClassList(ClassListEntity classListEntity);

        /**
         * 展示错误信息
         *
         * @param msg 错误提示信息
         */
        void showError(String msg);
    }

    /**
     * 课程数据模型接口（M层）
     *
     * 返回OkGo请求对象。
     */
    interface CourseModel {
        /**
         * 请求课程详情
         *
         * @param caller 上下文对象
         * @return OkGo请求对象
         */
        com.lzy.okgo.request.GetRequest<String> requestCourseDetail(Context caller);

        /**
         * 请求课程列表
         *
         * @param caller 上下文对象
         * @return OkGo请求对象
         */
        com.lzy.okgo.request.GetRequest<String> requestCourseList(String first, String second, String third, Context caller);
    }

    /**
     * 课程业务逻辑接口（P层）
     */
    interface CoursePresenter {
        /**
         * 加载课程列表
         *
         * @param caller 上下文对象
         */
        void loadCourseList(String first, String second, String third, Context caller);

        /**
         * 加载课程详情
         *
         * @param caller 上下文对象
         */
        void loadCourseDetail(Context caller);
    }
}
