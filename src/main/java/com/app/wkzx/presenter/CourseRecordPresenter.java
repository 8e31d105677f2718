/*
 * Fetches a list of years for an id through YearListLoader and shows the returned strings on a
 * SearchHistoryView. The presenter serves as the loader's callback, and onDestroy detaches the
 * view so late results are ignored.
 */
package com.app.wkzx.presenter;

import android.content.Context;

import com.app.wkzx.api.YearListCallback;
import com.app.wkzx.api.YearListLoader;
import com.app.wkzx.view.SearchHistoryView;

import java.util.List;

public class CourseRecordPresenter implements YearPresenter, YearListView {

    private SearchHistoryView view;
    private YearListCallback model;

    public CourseRecordPresenter(SearchHistoryView view) {

        this.view = view;
        this.model = new YearListLoader();
    }

    @Override
    public void getYearList(int id, Context context) {

        model.loadYears(this, id, context);
    }

    @Override
    public void showSearchHistory(List<String> list) {

        if (view != null) view.showSearchHistory(list);
    }

    @Override
    public void onDestroy() {

        view = null;
    }
}
