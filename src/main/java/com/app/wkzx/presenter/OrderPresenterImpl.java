package com.app.wkzx.presenter;

import android.content.Context;

import com.app.wkzx.api.CalendarSearchService;
import com.app.wkzx.api.DeleteOrderApi;
import com.app.wkzx.view.LoadingDialogView;

/**
 * My orders screen: deletes an order through DeleteOrderApi; when it is gone the view reloads its
 * tabs (hideLoading).
 */
public class OrderPresenterImpl implements CourseDetailPresenter2, CalendarSearchView {
    private CalendarSearchService model;
    private LoadingDialogView view;

    public OrderPresenterImpl(LoadingDialogView view) {
        this.view = view;
        this.model = new DeleteOrderApi();
    }

    @Override
    public void loadCourseDetail(String orderId, Context context) {
        model.loadCalendarSearch(this, orderId, context);
    }

    @Override
    public void showDeleted() {
        if (view != null) {
            view.hideLoading();
        }
    }

    @Override
    public void onDestroy() {
        view = null;
    }
}
