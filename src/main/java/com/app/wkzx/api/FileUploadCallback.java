/*
 * Contract for reporting to a LoginView3, given either a file path string or a File.
 */
package com.app.wkzx.api;

import android.content.Context;

import com.app.wkzx.presenter.LoginView3;

import java.io.File;

public interface FileUploadCallback {
    void showFilePath(LoginView3 view, String path, Context context);

    void showFile(LoginView3 view, File bgImg, Context context);
}
