/*
 * Fetches one page of the user's class-room exams, shows its list in a QuestionBankView2, and then
 * signals the last page. The GET goes out through OkGo, and the reply is handled in an anonymous
 * DataCallback subclass.
 */
package com.app.wkzx.api;

import android.content.Context;

import com.app.wkzx.bean.MyQuestionBankBean;
import com.app.onlinecourse.callback.DataCallback;
import com.app.wkzx.presenter.QuestionBankView2;
import com.lzy.okgo.OkGo;
import com.google.gson.Gson;

public class ClassRoomExamApi implements CollectApi {
    //我的题库分页数据
    @Override
    public void loadCollect(final QuestionBankView2 view, final int page, Context context) {
        String url = "https://api.course.example/mv1/user/class-room-exam";
        // The request is tagged with the calling context's simple class name, so all requests from
        // one screen share a tag that OkGo can use to cancel them together.
        OkGo.<String>get(url).tag(context.getClass().getSimpleName())
                .params("page",page)
                .execute(new DataCallback(context) {
                    @Override
                    public void onDataSuccess(String responseStr) {
                        try {
                            MyQuestionBankBean questionBank = new Gson().fromJson(responseStr,MyQuestionBankBean.class);
                            view.showQuestionBanks(questionBank.getData().getList());
                            // This check runs after the rows are shown. For example, page 3 with
                            // pageCount 3 both displays the rows and calls showEmpty, which ends
                            // paging.
                            if(page >= questionBank.getData().getPagination().getPageCount()){
                                view.showEmpty();
                            }
                        } catch (Exception e){

                        }
                    }

                    @Override
                    public void onDataError(String responseStr) {

                    }
                });
    }


}
