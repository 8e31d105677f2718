/*
 * Backs exam feedback with three independent requests: the list of exam feedback categories, an
 * upload key and token for Qiniu image storage, and posting finished feedback as JSON. Each method
 * starts an asynchronous OkGo request. Each reports to the same ExamTypePresenterBase from its
 * success callback, through showExamTypes, showQiniuToken or onFeedbackAdded. The calls share no
 * state, so nothing in this class forces an order between them.
 */
package com.app.wkzx.api;

import android.content.Context;

import com.app.onlinecourse.callback.DataCallback;
import com.app.wkzx.bean.ExamTypeBean;
import com.app.wkzx.bean.QiNiuTokenBean;
import com.app.wkzx.presenter.ExamTypePresenterBase;
import com.lzy.okgo.OkGo;
import lib.json.core.GsonHelper;

/*
 * Api请求类
 */
public class ExamApi2 implements ExamTypeModel {
    @Override
    public void loadExamTypes(ExamTypePresenterBase view, Context context) {
        /**
         * 加载反馈分类
         */
        OkGo.<String>get("https://api.lessons.example/mv1/feed-back/exam-type")
                .tag(context.getClass().getSimpleName())

                .execute(new DataCallback(context) {
                    @Override
                    public void onDataSuccess(String data) {
                        GsonHelper gh = new GsonHelper();
                        try {
                            ExamTypeBean getExamTypeResult = gh.fromJson(data, ExamTypeBean.class);
                            // Only the data section of the parsed result reaches the view.
                            view.showExamTypes(getExamTypeResult.getData());

                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onDataError(String error) {

                    }
                });
    }

    /**
     * upload_type=img asks for a token for image uploads; the view receives the key and the upload
     * token as two separate strings, key first.
     */
    @Override
    public void loadQiniuToken(ExamTypePresenterBase view, Context context) {
        /**
         * 加载七牛服务器Token
         */
        OkGo.<String>get("https://api.lessons.example/mv1/default/qiniu-token")
                .tag(context.getClass().getSimpleName())
                .params("upload_type","img")
                .execute(new DataCallback(context) {
                    @Override
                    public void onDataSuccess(String data) {
                        GsonHelper gh = new GsonHelper();
                        try {
                            QiNiuTokenBean getQiniuTokenResult = gh.fromJson(data, QiNiuTokenBean.class);
                            QiNiuTokenBean.DataBean data1=getQiniuTokenResult.getData();
                            view.showQiniuToken(data1.getKey(),data1.getUpload_token());

                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onDataError(String error) {

                    }
                });
    }

    /**
     * data must already be a JSON string, because upJson sends it unchanged as the request body.
     */
    @Override
    public void addExamFeedback(ExamTypePresenterBase view, String data, Context context) {
        /**
         * 考试反馈自定义
         */
        OkGo.<String>post("https://api.lessons.example/mv1/feed-back/add-exam")
                .tag(context.getClass().getSimpleName())
                .upJson(data)
                .execute(new DataCallback(context) {
                    @Override
                    public void onDataSuccess(String data) {
                        // The response body is not parsed; reaching the success callback is what
                        // counts as the feedback being added.
                        view.onFeedbackAdded();
                    }

                    @Override
                    public void onDataError(String error) {

                    }
                });
    }
}
