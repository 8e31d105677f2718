/*
 * Submits feedback and uploads feedback files, reporting back through a LoginView3. showFilePath
 * posts a feedback JSON string and calls showLoading on success. showFile sends one file as a form
 * field and passes the URL from the parsed UploadBean to showLoginResult. Both requests run
 * asynchronously and are tagged with the calling context's class name.
 */
package com.app.wkzx.api;

import android.content.Context;

import com.app.onlinecourse.callback.DataCallback;
import com.app.wkzx.bean.UploadBean;
import com.app.wkzx.presenter.LoginView3;
import com.lzy.okgo.OkGo;
import lib.json.core.GsonHelper;

import java.io.File;

/**
 * Api请求类
 */

public class FeedbackApi implements FileUploadCallback {
    /**
     * 提交反馈
     */

    @Override
    public void showFilePath(LoginView3 view, String data, Context context) {
        // The JSON string goes out unchanged as the request body through upJson.
        OkGo.<String>post("https://api.lessons.example/mv1/feed-back/add")
                .tag(context.getClass().getSimpleName())
                .upJson(data)
                .execute(new DataCallback(context) {
                    @Override
                    public void onDataSuccess(String data) {
                        view.showLoading();
                    }

                    @Override
                    public void onDataError(String error) {

                    }
                });
    }

    @Override
    public void showFile(LoginView3 view, File data, Context context) {
        OkGo.<String>post("https://api.lessons.example/mv1/file/upload")
                .tag(context.getClass().getSimpleName())
                .params("file", data)
                .params("type", "feedback ")
                .execute(new DataCallback(context) {
                    @Override
                    public void onDataSuccess(String data) {
                        GsonHelper gh=new GsonHelper();
                        try {
                            UploadBean getUpLoadBean=gh.fromJson(data,UploadBean.class);
                            // Only the URL from the response's data section reaches the view.
                            view.showLoginResult(getUpLoadBean.getData().getUrl());
                        }catch (Exception e){}
                    }

                    @Override
                    public void onDataError(String error) {

                    }
                });
    }
}
