/*
 * Fetches one page of the user's points history with OkGo and hands its rows to an IntegralView.
 * showIntegralEmpty follows the rows once the requested page reaches the page count. Nothing
 * reaches the view when the request fails or the reply does not parse.
 */
package com.app.wkzx.api;

import android.content.Context;

import com.app.onlinecourse.callback.DataCallback;
import com.app.wkzx.bean.IntegralBean;
import com.app.wkzx.presenter.IntegralView;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;

/**
 * The user's points history, page by page. showIntegralEmpty follows the rows of the last page.
 */
public class VirtualCoinLoader implements ExamCountCallback {

    @Override
    public void notifyCount(final IntegralView view, final int page, Context context) {
        OkGo.<String>get("https://api.course.example/mv1/user/virtual-coin")
                .tag(context.getClass().getSimpleName())
                .params("page", page)
                .execute(new DataCallback(context) {
                    @Override
                    public void onDataSuccess(String data) {
                        try {
                            IntegralBean integralBean = new Gson().fromJson(data, IntegralBean.class);
                            view.showIntegrals(integralBean.getData().getList());
                            // With pageCount 4, page 4 or 5 adds its rows and then calls
                            // showIntegralEmpty, while pages 1 to 3 only add rows.
                            if (page >= integralBean.getData().getPagination().getPageCount()) {
                                view.showIntegralEmpty();
                            }
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onDataError(String message) {
                    }
                });
    }
}
