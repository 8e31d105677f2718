/*
 * Loads help content for an ArticleView with two GET requests. loadArticles fetches question types
 * and loadArticleDetail fetches frequently asked questions, even though the method names say
 * articles. Each reply is parsed with Gson inside a try block and passed to its own view method. A
 * parse failure or null data ends without a view call, and error replies are ignored.
 */
package com.app.wkzx.api;

import android.content.Context;

import com.app.wkzx.bean.QuestionListBean;
import com.app.wkzx.bean.QuestionTypeBean;
import com.app.onlinecourse.callback.DataCallback;
import com.app.wkzx.presenter.ArticleView;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;

public class QuestionRemote implements ArticleApi {

    @Override
    public void loadArticles(ArticleView view, Context context) {
        // The request carries no parameters, only the caller's class name as its tag.
        OkGo.<String>get("https://api.service.example/mv1/problem/question-type")
                .tag(context.getClass().getSimpleName())
                .execute(new DataCallback(context) {
                    @Override
                    public void onDataSuccess(String data) {
                        try {
                            QuestionTypeBean questionTypeBean = new Gson().fromJson(data,QuestionTypeBean.class);
                            view.showQuestionTypes(questionTypeBean.getData());
                        }catch (Exception e){

                        }
                    }

                    @Override
                    public void onDataError(String message) {

                    }
                });
    }

    @Override
    public void loadArticleDetail(ArticleView view, Context context) {
        OkGo.<String>get("https://api.service.example/mv1/problem/frequently-asked-question")
                .tag(context.getClass().getSimpleName())
                .params("is_quick_access", 1)
                .execute(new DataCallback(context) {
                    @Override
                    public void onDataSuccess(String data) {
                        try {
                            QuestionListBean questionListBean = new Gson().fromJson(data,QuestionListBean.class);
                            // Only the list inside data reaches showQuestions. A null data throws,
                            // is caught, and the view gets nothing.
                            view.showQuestions(questionListBean.getData().getList());
                        }catch (Exception e){

                        }
                    }

                    @Override
                    public void onDataError(String message) {

                    }
                });
    }

}
