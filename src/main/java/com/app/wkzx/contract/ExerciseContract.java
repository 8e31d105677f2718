package com.app.wkzx.contract;

import android.content.Context;

import com.app.wkzx.update.entity.QuestionEntity;
import com.lzy.okgo.request.PostRequest;

/**
 * 练习契约类
 *
 * 定义练习模块的MVP架构接口。
 */
public interface ExerciseContract {

    /**
     * 练习视图接口（V层）
     */
    interface ExerciseView {
        /**
         * 展示练习详情
         *
         * @param questionEntity 练习题实体对象
         */
        void showExercise(QuestionEntity questionEntity);

        /**
         * 展示错误信息
         *
         * @param msg 错误提示信息
         */
        void showExerciseError(String msg);
    }

    /**
     * 练习数据模型接口（M层）
     *
     * 返回OkGo请求对象。
     */
    interface ExerciseModel {
        /**
         * 请求练习详情
         *
         * @param context 上下文对象
         * @return OkGo请求对象
         */
        PostRequest<String> requestExerciseDetail(String url, String token, Context context);

        /**
         * 请求练习列表
         *
         * @param context 上下文对象
         * @return OkGo请求对象
         */
        com.lzy.okgo.request.GetRequest<String> requestExerciseList(String url, String token, String id, Context context);
    }

    /**
     * 练习业务逻辑接口（P层）
     */
    interface ExercisePresenter {
        /**
         * 加载练习详情
         *
         * @param context 上下文对象
         */
        void addQuestion(String url, String token, Context context);

        /**
         * 提交练习答案
         *
         * @param context 上下文对象
         */
        void getQuestionList(String url, String token, String id, Context context);
    }
}
