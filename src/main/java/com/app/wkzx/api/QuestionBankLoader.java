/*
 * Requests one page of the user's question bank packages with OkGo and passes the parsed rows to a
 * MyQuestionBankView. showError has two meanings here. It follows the rows when the requested page
 * is at or past the page count, and it is the whole answer when the request fails.
 */
package com.app.wkzx.api;

import android.content.Context;

import com.app.onlinecourse.callback.DataCallback;
import com.app.wkzx.bean.MyQuestionBankBean;
import com.app.wkzx.presenter.MyQuestionBankView;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;

/**
 * The user's question bank packages, page by page. showError follows the rows of the last page
 * and reports a failed request.
 */
public class QuestionBankLoader implements ClassRoomSource2 {

    @Override
    public void loadQuestionBanks(final MyQuestionBankView view, final int page, Context context) {
        OkGo.<String>get("https://api.course.example/mv1/user/class-room-exam")
                .tag(context.getClass().getSimpleName())
                .params("page", page)
                .execute(new DataCallback(context) {
                    @Override
                    public void onDataSuccess(String data) {
                        try {
                            MyQuestionBankBean questionBank = new Gson().fromJson(data, MyQuestionBankBean.class);
                            view.showQuestionBanks(questionBank.getData().getList());
                            // For example, page 2 of 2 shows its rows and then calls showError,
                            // while page 1 of 2 shows rows only.
                            if (page >= questionBank.getData().getPagination().getPageCount()) {
                                view.showError();
                            }
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onDataError(String message) {
                        view.showError();
                    }
                });
    }
}
