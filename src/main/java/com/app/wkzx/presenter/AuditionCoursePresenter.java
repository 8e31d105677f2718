/*
 * Relays an audition-course screen's requests to AuditionApi and passes results back to the
 * screen. downloadCourseFile hands this presenter to the model's showPayment as its callback, so
 * results return through showAuditionCourses or showEmpty. Those methods forward to the stored
 * AuditionCourseView only while it is set. onDestroy clears the view, so later callbacks are
 * dropped instead of reaching a finished screen.
 */
package com.app.wkzx.presenter;

import android.content.Context;

import com.app.wkzx.bean.AuditionCourseBean;
import com.app.wkzx.api.AuditionApi;
import com.app.wkzx.api.PaymentCallback;
import com.app.wkzx.view.AuditionCourseView;

import java.util.List;

public class AuditionCoursePresenter implements DownloadView, com.app.wkzx.presenter.AuditionCourseView {

    private AuditionCourseView view;
    private PaymentCallback model;

    public AuditionCoursePresenter(AuditionCourseView view) {

        this.view = view;
        this.model = new AuditionApi();
    }

    @Override
    public void showAuditionCourses(List<AuditionCourseBean.DataBean.ListBeanX> list) {

        if (view != null) view.showAuditionCourses(list);
    }

    @Override
    public void downloadCourseFile(int status, String type, Context context) {
        model.showPayment(this, status, type, context);
    }

    @Override
    public void showEmpty() {

        if (view != null) view.showNoMore();
    }

    @Override
    public void onDestroy() {

        view = null;
    }
}
