/*
 * Loads one page of frequently asked questions for a problem type into a FaqView. It calls
 * showEmpty when the page reaches the page count, and also when parsing or display throws.
 */
package com.app.wkzx.api;

import android.content.Context;

import com.app.wkzx.bean.QuestionListBean;
import com.app.onlinecourse.callback.DataCallback;
import com.app.wkzx.presenter.FaqView;
import com.lzy.okgo.OkGo;
import com.google.gson.Gson;

public class FaqApi implements AnswerItemCallback {
    //常见问题
    @Override
    public void onAnswerItemAction(final FaqView view, final int page, String problem_type_id, Context context) {
        String url = "https://api.course.example/mv1/problem/frequently-asked-question";
        // is_quick_access is always sent as 0 for this list, alongside page and problem_type_id.
        OkGo.<String>get(url).tag(context.getClass().getSimpleName())
                .params("page",page)
                .params("problem_type_id",problem_type_id)
                .params("is_quick_access",0)
                .execute(new DataCallback(context) {
                    @Override
                    public void onDataSuccess(String responseStr) {
                        try {
                            QuestionListBean questionListBean = new Gson().fromJson(responseStr,QuestionListBean.class);
                            view.showQuestions(questionListBean.getData().getList());
                            // For example, page 2 with pageCount 2 shows the questions and then
                            // calls showEmpty.
                            if(page >= questionListBean.getData().getPagination().getPageCount()){
                                view.showEmpty();
                            }
                        } catch (Exception e){
                            // This runs for a Gson error, a null data, list or pagination, or an
                            // exception thrown by showQuestions.
                            view.showEmpty();

                        }
                    }

                    @Override
                    public void onDataError(String responseStr) {

                    }
                });
    }
}
