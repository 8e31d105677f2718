/*
 * Loads exam data with OkGo GET requests: the subject list, the exam type list filtered by a VIP
 * flag, and one page of the user's exam log filtered by subject and type. Each reply is parsed
 * with Gson into its bean, and the inner data goes to one TakeNotesView method. Request errors and
 * unreadable replies are dropped without any view callback. The class keeps no state, so the three
 * calls can run in any order.
 */
package com.app.wkzx.api;

import android.content.Context;

import com.app.wkzx.bean.SubjectBean;
import com.app.wkzx.bean.TakeNotesBean;
import com.app.wkzx.bean.TypeListBean;
import com.app.onlinecourse.callback.DataCallback;
import com.app.wkzx.presenter.TakeNotesView;
import com.google.gson.Gson;

public class ExamApiImpl implements ItemListSource {

    /**
     * 全部科目
     */
    @Override
    public void loadAllItems(final TakeNotesView view, final Context context) {

        com.lzy.okgo.request.GetRequest request = com.lzy.okgo.OkGo.<String>get("https://api.lessons.example/mv1/subject").tag(context.getClass().getSimpleName());
        request.execute(new DataCallback(context) {
            @Override
            public void onDataSuccess(String s) {
                Gson gson = new Gson();
                try {
                    // A null body (fromJson returns null), malformed JSON, a missing data field or
                    // an exception from showSubjects all land in the empty catch, and the view
                    // hears nothing.
                    SubjectBean subjectBean = gson.fromJson(s, SubjectBean.class);
                    view.showSubjects(subjectBean.getData());
                } catch (Exception e) {

                }
            }

            @Override
            public void onDataError(String s) {

            }
        });
    }

    /**
     * 题库分类接口
     */
    @Override
    public void loadItemsPage(final TakeNotesView view, int is_vip, final Context context) {
        com.lzy.okgo.request.GetRequest request = com.lzy.okgo.OkGo.<String>get("https://api.lessons.example/mv1/exam/types").tag(context.getClass().getSimpleName());
        // The flag is sent exactly as given, and the reply's data list goes to showTypeList as
        // parsed.
        request.params("is_vip", is_vip);
        request.execute(new DataCallback(context) {
            @Override
            public void onDataSuccess(String s) {

                Gson gson = new Gson();

                try {
                    TypeListBean typeListBean = gson.fromJson(s, TypeListBean.class);
                    view.showTypeList(typeListBean.getData());
                } catch (Exception e) {

                }
            }

            @Override
            public void onDataError(String s) {

            }
        });

    }

    @Override
    public void loadFilteredItems(final TakeNotesView view, final int page, final String subjectId, final String typeId, final Context context) {

        // Requests one page of the user's exam log for the given subject and type ids; the ids are
        // sent as strings exactly as received.
        com.lzy.okgo.request.GetRequest request = com.lzy.okgo.OkGo.<String>get("https://api.lessons.example/mv1/user/log-exam").tag(context.getClass().getSimpleName());
        request.params("page", page);
        request.params("subject_id", subjectId);
        request.params("type_id", typeId);

        request.execute(new DataCallback(context) {
            @Override
            public void onDataSuccess(String s) {
                try {
                    Gson gsonHelper = new Gson();
                    TakeNotesBean takeNotesBean = gsonHelper.fromJson(s, TakeNotesBean.class);
                    view.showNotes(takeNotesBean.getData().getList());
                    // Uses >=, so the last page itself triggers showEmpty right after its notes
                    // are shown. For example, page 2 with pageCount 2 calls both showNotes and
                    // showEmpty, while page 1 of 2 calls only showNotes.
                    if (page >= takeNotesBean.getData().getPagination().getPageCount()) {
                        view.showEmpty();
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onDataError(String s) {

            }
        });
    }
}
