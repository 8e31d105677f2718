package com.app.wkzx.base;

import android.app.Application;
import android.content.Context;
import android.view.View;

import com.app.wkzx.ui.imagebrowser.ImageBrowserLoader;
import com.app.wkzx.utils.AppUtils;
import com.app.wkzx.wxapi.WxApiHolder;
import com.hjq.toast.ToastUtils;
import com.liulishuo.filedownloader.FileDownloader;
import com.maning.imagebrowserlibrary.MNImageBrowser;

import java.util.ArrayList;
import java.util.List;

/** The application: holds the app context and sets up toasts and the file downloader before any screen. */
public class MainApplication extends Application {

    private static MainApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        ToastUtils.init(this);
        FileDownloader.setup(this);
    }

    public static MainApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance.getApplicationContext();
    }

    /** The user has answered the privacy dialog: the WeChat SDK may register the app from now on. */
    public void onPrivacyHandled() {
        WxApiHolder.api.registerApp(AppUtils.wxAppId);
    }

    /** Whether exam time is reported when an exam screen stops: always, in this build. */
    public static boolean isRecordEnabled() {
        return true;
    }

    /** Opens the image browser over the tapped picture, at its place in the list. */
    public void previewImages(View view, int position, List<String> urls) {
        MNImageBrowser.with(view.getContext())
                .setImageEngine(new ImageBrowserLoader())
                .setImageList(new ArrayList<>(urls))
                .setCurrentPosition(position)
                .show(view);
    }
}
