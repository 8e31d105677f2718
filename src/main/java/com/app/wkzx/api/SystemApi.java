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
        File updateDir = context.getExternalFilesDir("update");
        if (!updateDir.exists()) updateDir.mkdirs();

        com.lzy.okgo.m.b request = com.lzy.okgo.a.h(url)
                .s0(context.getClass().getSimpleName());
        request.F(new com.lzy.okgo.e.d_2(updateDir.getAbsolutePath(), "update.apk") {
            @Override
            public void downloadProgress(com.lzy.okgo.l.e_2 progress) {
                int percent = (int) (progress.f * 100.0F);
                view.showCount(percent);
            }

            @Override
            public void onSuccess(com.lzy.okgo.l.f_2<File> response) {
                AppUtils.installApk(context, response.a());
                // Quit shortly after handing the APK to the installer
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        android.os.Process.killProcess(android.os.Process.myPid());
                    }
                }, 500);
            }
        });
    }

    @Override
    public void loadExamStatus(CourseDetailView view, Context context) {
        com.lzy.okgo.m.b request = com.lzy.okgo.a.h("https://api.courses.example/mv1/default/system")
                .s0(context.getClass().getSimpleName());
        request.F(new DataCallback(context) {
            @Override
            public void onDataSuccess(String result) {
                e.e.a.f_2 gson = new e.e.a.f_2();
                try {
                    PhoneBean bean = gson.n(result, PhoneBean.class);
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
        com.lzy.okgo.m.b request = com.lzy.okgo.a.h("https://api.courses.example/mv1/default/android")
                .s0(context.getClass().getSimpleName());
        request.F(new ContextDataCallback(context) {
            @Override
            public void onDataSuccess(String result) {
                e.e.a.f_2 gson = new e.e.a.f_2();
                try {
                    VersionBean bean = gson.n(result, VersionBean.class);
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
        com.lzy.okgo.m.f_2 request = com.lzy.okgo.a.w("https://api.courses.example/mv1/user/info")
                .s0(context.getClass().getSimpleName());
        request.i0("subject_id", subjectId);
        request.F(new DataCallback(context) {
            @Override
            public void onDataSuccess(String result) {
                try {
                    e.e.a.f_2 gson = new e.e.a.f_2();
                    UserBean bean = gson.n(result, UserBean.class);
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
        com.lzy.okgo.m.b request = com.lzy.okgo.a.h("https://api.courses.example/mv1/user/info")
                .s0(context.getClass().getSimpleName());
        request.F(new DataCallback(context) {
            @Override
            public void onDataSuccess(String result) {
                try {
                    e.e.a.f_2 gson = new e.e.a.f_2();
                    UserBean bean = gson.n(result, UserBean.class);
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
        com.lzy.okgo.m.b request = com.lzy.okgo.a.h("https://api.courses.example/mv1/subject")
                .s0(context.getClass().getSimpleName());
        request.F(new DataCallback(context) {
            @Override
            public void onDataSuccess(String result) {
                e.e.a.f_2 gson = new e.e.a.f_2();
                try {
                    SubjectBean bean = gson.n(result, SubjectBean.class);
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
