/*
 * Main screen calls go from this presenter to SystemApi with the presenter as the callback.
 * Replies come back through the callback methods and are relayed to the MainView under a null
 * check, some renamed (showEmpty becomes onLogout, showCount becomes showCode). onDestroy drops
 * the view, so later replies are ignored.
 */
package com.app.wkzx.presenter;

import android.content.Context;

import com.app.wkzx.api.ExamLoader;
import com.app.wkzx.api.SystemApi;
import com.app.wkzx.bean.SubjectBean;
import com.app.wkzx.bean.UserBean;
import com.app.wkzx.bean.VersionBean;
import com.app.wkzx.view.MainView;

import java.util.List;

/**
 * Main screen presenter over SystemApi: attachView checks for a new version, fetchUserData reads
 * the user's subject, fetchSubjects/getSubjectList load the subject tree, changeSubject saves the
 * chosen subject, downloadFile fetches and installs the APK (progress through showCode).
 */
public class MainPresenterImpl implements LoginView2, CourseDetailView {
    /**
     * Made once in the constructor; every request hands it this presenter as the callback.
     */
    private ExamLoader model;
    private MainView view;

    public MainPresenterImpl(MainView view) {
        this.view = view;
        this.model = new SystemApi();
    }

    @Override
    public void attachView(Context context) {
        model.loadExamRecords(this, context);
    }

    @Override
    public void fetchUserData(Context context) {
        model.loadExamSummary(this, context);
    }

    /**
     * fetchSubjects and getSubjectList send the same request, so either one refreshes the subject
     * tree the same way.
     */
    @Override
    public void fetchSubjects(Context context) {
        model.loadExamFavorites(this, context);
    }

    @Override
    public void getSubjectList(Context context) {
        model.loadExamFavorites(this, context);
    }

    @Override
    public void changeSubject(String subjectId, Context context) {
        model.loadExamByCode(this, subjectId, context);
    }

    @Override
    public void downloadFile(String url, String flag, Context context) {
        model.loadExamDetail(this, url, flag, context);
    }

    @Override
    public void showMessage(String message) {
        if (view != null) {
            view.showMessage(message);
        }
    }

    @Override
    public void showUserInfo(UserBean.DataBean info) {
        if (view != null) {
            view.showUserData(info);
        }
    }

    @Override
    public void showVersion(VersionBean.DataBean version) {
        if (view != null) {
            view.showVersion(version);
        }
    }

    @Override
    public void showSubjectList(List<SubjectBean.DataBean> subjects) {
        if (view != null) {
            view.showSubjects(subjects);
        }
    }

    @Override
    public void showUserSubject(UserBean.DataBean.SubjectBean subject) {
        if (view != null) {
            view.showSubject(subject);
        }
    }

    /**
     * An empty reply reaches the view as onLogout, not as an empty-state call.
     */
    @Override
    public void showEmpty() {
        if (view != null) {
            view.onLogout();
        }
    }

    /**
     * percent is passed straight through to showCode, so a value of 40 arrives as 40 with no
     * scaling here.
     */
    @Override
    public void showCount(int percent) {
        if (view != null) {
            view.showCode(percent);
        }
    }

    /**
     * Only the view is cleared; the SystemApi model stays, and replies of a running download stop
     * at the null checks.
     */
    @Override
    public void onDestroy() {
        view = null;
    }
}
