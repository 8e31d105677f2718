/*
 * Groups app-level requests that report to a CourseDetailView. It can download an APK from a given
 * url with progress, then install it and end the process. It also fetches the customer service
 * phone, the Android version info, user info (by POST with a subject_id or by GET) and the subject
 * list. Each success handler parses with Gson and swallows exceptions, and every onDataError is
 * empty, so a failed request leaves the view uncalled. loadExamSummary also saves the user's phone
 * to preferences under "userPhone".
 */
package com.app.wkzx.api;

import android.content.Context;
import android.os.Handler;

import com.app.wkzx.bean.PhoneBean;
import com.app.wkzx.bean.SubjectBean;
import com.app.wkzx.bean.UserBean;
import com.app.wkzx.bean.VersionBean;
import com.app.onlinecourse.callback.ContextDataCallback;
import com.app.onlinecourse.callback.DataCallback;
import com.app.wkzx.presenter.CourseDetailView;
import com.app.wkzx.utils.AppUtils;

import java.io.File;

public class SystemApi implements ExamLoader {

    @Override
    public void loadExamDetail(CourseDetailView view, String url, String extra, Context context) {
        // The app's external "update" directory is created if missing before FileCallback writes
        // into it.
        File updateDir = context.getExternalFilesDir("update");
        if (!updateDir.exists()) updateDir.mkdirs();

        com.lzy.okgo.request.GetRequest request = com.lzy.okgo.OkGo.get(url)
                .tag(context.getClass().getSimpleName());
        // The download is always written as update.apk inside that directory.
        request.execute(new com.lzy.okgo.callback.FileCallback(updateDir.getAbsolutePath(), "update.apk") {
            @Override
            public void downloadProgress(com.lzy.okgo.model.Progress progress) {
                // The fraction runs from 0 to 1, is scaled to a percent and truncated by the cast,
                // so 0.4567 becomes 45.
                int percent = (int) (progress.fraction * 100.0F);
                view.showCount(percent);
            }

            @Override
            public void onSuccess(com.lzy.okgo.model.Response<File> response) {
                // The downloaded File from the response body is passed to installApk before the
                // delayed shutdown is scheduled.
                AppUtils.installApk(context, response.body());
                // Quit shortly after handing the APK to the installer
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // killProcess on this app's own pid ends the whole process, not just the
                        // current screen.
                        android.os.Process.killProcess(android.os.Process.myPid());
                    }
                }, 500);
            }
        });
    }

    @Override
    public void loadExamStatus(CourseDetailView view, Context context) {
        com.lzy.okgo.request.GetRequest request = com.lzy.okgo.OkGo.get("https://api.courses.example/mv1/default/system")
                .tag(context.getClass().getSimpleName());
        request.execute(new DataCallback(context) {
            @Override
            public void onDataSuccess(String result) {
                com.google.gson.Gson gson = new com.google.gson.Gson();
                try {
                    PhoneBean bean = gson.fromJson(result, PhoneBean.class);
                    // Dashes are stripped before display, so "12-34" becomes "1234". A missing
                    // phone throws, is caught, and shows nothing.
                    view.showMessage(bean.getData().getCustomer_service_phone().replace("-", ""));
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onDataError(String error) {
            }
        });
    }

    @Override
    public void loadExamRecords(CourseDetailView view, Context context) {
        com.lzy.okgo.request.GetRequest request = com.lzy.okgo.OkGo.get("https://api.courses.example/mv1/default/android")
                .tag(context.getClass().getSimpleName());
        request.execute(new ContextDataCallback(context) {
            @Override
            public void onDataSuccess(String result) {
                com.google.gson.Gson gson = new com.google.gson.Gson();
                try {
                    VersionBean bean = gson.fromJson(result, VersionBean.class);
                    view.showVersion(bean.getData());
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onDataError(String error) {
            }
        });
    }

    @Override
    public void loadExamByCode(CourseDetailView view, String subjectId, Context context) {
        com.lzy.okgo.request.PostRequest request = com.lzy.okgo.OkGo.post("https://api.courses.example/mv1/user/info")
                .tag(context.getClass().getSimpleName());
        // This uses the same user/info path as loadExamSummary, but as a POST with subject_id, and
        // passes the whole data object to showUserInfo.
        request.params("subject_id", subjectId);
        request.execute(new DataCallback(context) {
            @Override
            public void onDataSuccess(String result) {
                try {
                    com.google.gson.Gson gson = new com.google.gson.Gson();
                    UserBean bean = gson.fromJson(result, UserBean.class);
                    view.showUserInfo(bean.getData());
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onDataError(String error) {
            }
        });
    }

    @Override
    public void loadExamSummary(CourseDetailView view, Context context) {
        com.lzy.okgo.request.GetRequest request = com.lzy.okgo.OkGo.get("https://api.courses.example/mv1/user/info")
                .tag(context.getClass().getSimpleName());
        request.execute(new DataCallback(context) {
            @Override
            public void onDataSuccess(String result) {
                try {
                    com.google.gson.Gson gson = new com.google.gson.Gson();
                    UserBean bean = gson.fromJson(result, UserBean.class);
                    // The view is updated before the phone is saved, so an exception from
                    // getSubject or from the view means the phone is not stored.
                    view.showUserSubject(bean.getData().getSubject());
                    AppUtils.putStringPref("userPhone", bean.getData().getPhone());
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onDataError(String error) {
            }
        });
    }

    @Override
    public void loadExamFavorites(CourseDetailView view, Context context) {
        com.lzy.okgo.request.GetRequest request = com.lzy.okgo.OkGo.get("https://api.courses.example/mv1/subject")
                .tag(context.getClass().getSimpleName());
        request.execute(new DataCallback(context) {
            @Override
            public void onDataSuccess(String result) {
                com.google.gson.Gson gson = new com.google.gson.Gson();
                try {
                    SubjectBean bean = gson.fromJson(result, SubjectBean.class);
                    // The same subject endpoint serves TeacherApi.loadSubjects; here the list goes
                    // to showSubjectList.
                    view.showSubjectList(bean.getData());
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onDataError(String error) {
            }
        });
    }
}
