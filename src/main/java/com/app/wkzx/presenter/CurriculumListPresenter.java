/*
 * Connects a course-list screen to a ComboRepo, which is held through its CartItemCallback
 * interface. requestCourses and requestCategories forward paging, category and user arguments to
 * the model, with this presenter as the first argument. The show methods pass loading, empty,
 * course, package and price results on to CurriculumView2. onDestroy clears the view, and every
 * relay does nothing once the view is null.
 */
package com.app.wkzx.presenter;

import android.content.Context;

import com.app.wkzx.api.ComboRepo;
import com.app.wkzx.api.CartItemCallback;
import com.app.wkzx.bean.ComboPackageBean;
import com.app.wkzx.bean.CurriculumBean;
import com.app.wkzx.view.CurriculumView2;

import java.util.List;

public class CurriculumListPresenter implements CourseSearchRequests, CourseListView2 {
    private CartItemCallback model;
    private CurriculumView2 view;


    public CurriculumListPresenter(CurriculumView2 view) {
        this.view = view;
        this.model = new ComboRepo();
    }

    @Override
    public void showLoading() {
        if (view != null) {
            view.showLoading();
        }
    }

    @Override
    public void showEmpty() {
        if (view != null) {
            view.showEmpty();
        }
    }

    @Override
    public void showCurriculums(List<CurriculumBean.DataBean.ListBean> curriculums) {
        if (view != null) {
            view.showCurriculums(curriculums);
        }
    }

    @Override
    public void requestCourses(int pageNum, int cateId, String userToken, Context context) {
        model.onSelectItem(this, pageNum, cateId, userToken, context);
    }

    /**
     * The two strings are passed to showPrice as message and subject id, in that order.
     */
    @Override
    public void showMessage(String message, String subjectId) {
        if (view != null) {
            view.showPrice(message, subjectId);
        }
    }

    /**
     * Forwards the user id to the model's onRemoveItem, with this presenter first.
     */
    @Override
    public void requestCategories(int userId, Context context) {
        model.onRemoveItem(this, userId, context);
    }

    @Override
    public void onDestroy() {
        this.view = null;
    }

    @Override
    public void showComboPackages(List<ComboPackageBean.DataBean.ListBean> comboPackages) {
        if (view != null) {
            view.showComboPackages(comboPackages);
        }
    }
}
