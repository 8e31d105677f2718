/*
 * Uploads a file or a path through FeedbackApi with this presenter as the callback, and relays
 * results to a MessageView. showLoading is forwarded to the view's hideLoading, and
 * showLoginResult shows its message as a toast. The view is held until onDestroy; after that,
 * results are ignored.
 */
package com.app.wkzx.presenter;

import android.content.Context;

import com.app.wkzx.api.FeedbackApi;
import com.app.wkzx.api.FileUploadCallback;
import com.app.wkzx.view.MessageView;

import java.io.File;

public class FileDownloadPresenter implements FileUploadView, LoginView3 {

    private MessageView view;
    private FileUploadCallback model;

    public FileDownloadPresenter(MessageView view) {

        this.view = view;
        this.model = new FeedbackApi();
    }

    @Override
    public void showLoading() {

        if (view != null) view.hideLoading();
    }

    @Override
    public void showLoginResult(String message) {

        if (view != null) view.showToast(message);
    }

    @Override
    public void uploadFile(File file, Context context) {
        model.showFile(this, file, context);
    }

    @Override
    public void uploadUrl(String path, Context context) {
        model.showFilePath(this, path, context);
    }

    @Override
    public void onDestroy() {

        view = null;
    }
}
