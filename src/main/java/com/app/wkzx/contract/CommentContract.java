package com.app.wkzx.contract;

import android.content.Context;

import com.app.wkzx.update.entity.CommentEntity;
import com.lzy.okgo.request.PostRequest;

/**
 * 评论契约类
 *
 * 定义评论模块的MVP架构接口。
 */
public interface CommentContract {

    /**
     * 评论视图接口（V层）
     */
    interface CommentView {
        /**
         * 展示评论
         *
         * @param commentEntity 评论实体对象
         */
        void showComment(CommentEntity commentEntity);

        /**
         * 展示错误信息
         *
         * @param msg 错误提示信息
         */
        void showCommentError(String msg);
    }

    /**
     * 评论数据模型接口（M层）
     *
     * 返回OkGo请求对象。
     */
    interface CommentModel {
        /**
         * @param context 上下文对象
         * @return OkGo请求对象
         */
        PostRequest<String> postComment(String url, String token, Context context);

        /**
         * @param context 上下文对象
         * @return OkGo请求对象
         */
        com.lzy.okgo.request.GetRequest<String> deleteComment(String url, String tag, String id, Context context);
    }

    /**
     * 评论业务逻辑接口（P层）
     */
    interface CommentPresenter {
        /**
         * @param context 上下文对象
         */
        void getCommentList(String url, String token, String id, Context context);

        /**
         * @param context 上下文对象
         */
        void sendComment(String url, String token, Context context);
    }
}
