/*
 * Update check, APK download, logout and user-info requests for a VersionView, each sent through
 * OkGo and tagged with the calling context's class simple name. JSON replies are parsed with Gson
 * into beans and handed to the view, while parse failures and error replies are dropped without
 * any view call. The download writes into a fixed folder on external storage, reports progress as
 * a whole percentage and passes the finished file to AppUtils.installApk.
 */
package com.app.wkzx.api;

import android.content.Context;
import android.os.Environment;

import com.app.wkzx.bean.UserBean;
import com.app.wkzx.bean.VersionBean;
import com.app.onlinecourse.callback.ContextDataCallback;
import com.app.onlinecourse.callback.DataCallback;
import com.app.wkzx.presenter.VersionView;
import com.app.wkzx.utils.AppUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;

import java.io.File;

import com.google.gson.Gson;

public class CourseRepo implements CourseApi {
    /**
     * 加载更新信息
     *
     * @param view    VersionView
     * @param context Context
     */
    @Override
    public void loadCourseList(VersionView view, Context context) {
        // Unlike the other string requests here, this one is answered by a ContextDataCallback;
        // only the data part of the parsed VersionBean reaches showVersion.
        OkGo.<String>get("https://backend.example/mv1/default/android")
                .tag(context.getClass().getSimpleName())
                .execute(new ContextDataCallback(context) {


                    @Override
                    public void onDataError(String body) {
                    }

                    @Override
                    public void onDataSuccess(String body) {
                        Gson gsonHelper = new Gson();
                        try {
                            // A reply that does not fit VersionBean makes Gson throw, and the
                            // catch leaves the view untouched.
                            VersionBean bean = gsonHelper.fromJson(body, VersionBean.class);
                            view.showVersion(bean.getData());
                        } catch (Exception e) {

                        }
                    }
                });
    }

    @Override
    public void loadCourseDetail(VersionView view, String url, String version, Context context) {
        // mkdirs also creates any missing parent folders on the way to /edu/update/.
        File path = new File(Environment.getExternalStorageDirectory() + "/edu/update/");
        if (!path.exists()) {
            path.mkdirs();
        }
        OkGo.<File>get(url)
                .tag(context.getClass().getSimpleName())
                .execute(new FileCallback(path.getAbsolutePath(), "edu_v" + version + ".apk") {

                    @Override
                    public void downloadProgress(Progress progress) {
                        // fraction runs from 0 to 1 and the cast truncates, so 0.457 is shown as
                        // 45.
                        int currentProgress = (int) (progress.fraction * 100);
                        view.showCount(currentProgress);
                    }

                    @Override
                    public void onSuccess(Response<File> response) {
                        // The view is told first; the downloaded file from response.body() then
                        // goes to the installer with the same context.
                        view.showLogout();
                        AppUtils.installApk(context, response.body());
                    }
                });
    }

    /**
     * 退出登录
     * @param view VersionView
     * @param context Context
     */
    @Override
    public void loadCourseCategories(VersionView view, Context context) {
        // The logout reply body is never read; only success calls onLogout, and an error leaves
        // the view as it was.
        OkGo.<String>get("https://backend.example/mv1/user/logout")
                .tag(context.getClass().getSimpleName())
                .execute(new DataCallback(context) {


                    @Override
                    public void onDataError(String body) {
                    }

                    @Override
                    public void onDataSuccess(String body) {
                        view.onLogout();
                    }
                });
    }

    /**
     * 加载个人用户信息
     * @param view VersionView
     * @param context Context
     */
    @Override
    public void loadCourseTags(VersionView view, Context context) {

        OkGo.<String>get("https://backend.example/mv1/user/info")
                .tag(context.getClass().getSimpleName())
                .execute(new DataCallback(context) {
                    @Override
                    public void onDataError(String body) {
                    }

                    @Override
                    public void onDataSuccess(String body) {
                        Gson gsonHelper = new Gson();
                        try {
                            // The whole reply, not just its data part, is parsed as UserBean and
                            // handed to showUser.
                            UserBean bean = gsonHelper.fromJson(body, UserBean.class);
                            view.showUser(bean);
                        } catch (Exception e) {

                        }
                    }
                });
    }
}
