/*
 * Implements NoteApi with four GET requests whose results go to a NoteListView. One fetches answer
 * info for an exam, and three fetch paged lists of wrong, favorite and logged exam entries. The
 * three list methods share one pattern: an optional keyword filter, a page param, then a
 * showNoteEmpty call when the page reaches the server's page count or when parsing fails. The
 * answer lookup instead drops parse failures without a view call.
 */
package com.app.wkzx.api;

import android.content.Context;

import com.app.wkzx.bean.AnswerBean;
import com.app.wkzx.bean.CollectingBean;
import com.app.wkzx.bean.TakeNotesBean;
import com.app.wkzx.bean.WrongTopicBean;
import com.app.onlinecourse.callback.DataCallback;
import com.app.wkzx.presenter.NoteListView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;

import com.google.gson.Gson;

public class ExamRecordRepo implements NoteApi {

    /**
     * 获取考试答题信息
     * @param view NoteListView
     * @param exam_id 考试id
     * @param context Context
     */
    @Override
    public void loadNoteList(NoteListView view, int exam_id, Context context) {
        // exam_id is sent as an int, and this result is not paged.
        OkGo.<String>get("https://backend.example/mv1/exam/answer")
                .tag(context.getClass().getSimpleName())
                .params("exam_id", exam_id)
                .execute(new DataCallback(context) {

                    @Override
                    public void onDataSuccess(String body) {
                        Gson gsonHelper = new Gson();
                        try {
                            AnswerBean bean = gsonHelper.fromJson(body, AnswerBean.class);
                            // Passes the answer record's own id and its exam_id rather than the
                            // whole data object.
                            view.showNoteDetail(bean.getData().getId(),bean.getData().getExam_id());
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onDataError(String body) {
                    }
                });
    }

    @Override
    public void saveNote(NoteListView view, int page,String keyword, Context context) {
        GetRequest<String> request =  OkGo.<String>get("https://backend.example/mv1/user/wrong-exam")
                .tag(context.getClass().getSimpleName());
        // The keyword is added only when it is non-null and non-empty, so a null or empty keyword
        // sends no key_word param at all.
        if (keyword!=null&&!keyword.equals("")){
            request.params("key_word", keyword);
        }
        // page is always sent, after the optional keyword.
        request.params("page", page)
                .execute(new DataCallback(context) {

                    @Override
                    public void onDataSuccess(String body) {
                        Gson gsonHelper = new Gson();
                        try {
                            WrongTopicBean bean = gsonHelper.fromJson(body, WrongTopicBean.class);
                            view.showWrongTopics(bean.getData().getList());
                            // Example: page 2 with a page count of 2 shows the list and then
                            // showNoteEmpty; page 1 of 2 shows only the list.
                            if (page >= bean.getData().getPagination().getPageCount()) {
                                view.showNoteEmpty();
                            }
                        } catch (Exception e) {
                            // Unlike loadNoteList, a parse failure here still calls showNoteEmpty,
                            // so the view hears back even on a malformed body.
                            view.showNoteEmpty();
                        }
                    }

                    @Override
                    public void onDataError(String body) {
                    }
                });
    }

    @Override
    public void updateNote(NoteListView view, int page,String keyword, Context context) {
        // Same keyword and page handling as saveNote, against the favorite-exam endpoint and
        // parsing a CollectingBean.
        GetRequest<String> request = OkGo.<String>get("https://backend.example/mv1/user/favorite-exam")
                .tag(context.getClass().getSimpleName());
        if (keyword!=null&&!keyword.equals("")){
            request.params("key_word", keyword);
        }
                request.params("page", page)
                .execute(new DataCallback(context) {

                    @Override
                    public void onDataSuccess(String body) {

                        Gson gsonHelper = new Gson();
                        try {
                            CollectingBean bean = gsonHelper.fromJson(body, CollectingBean.class);
                            view.showCollections(bean.getData().getList());
                            if (page >= bean.getData().getPagination().getPageCount()) {
                                view.showNoteEmpty();
                            }
                        } catch (Exception e) {
                            view.showNoteEmpty();
                        }
                    }

                    @Override
                    public void onDataError(String body) {
                    }
                });
    }

    @Override
    public void deleteNote(NoteListView view, int page, String keyword,Context context) {
        // Same pattern again for the log-exam endpoint, parsed as a TakeNotesBean and shown with
        // showNotes.
        GetRequest<String> request =   OkGo.<String>get("https://backend.example/mv1/user/log-exam")
                .tag(context.getClass().getSimpleName());
        if (keyword!=null&&!keyword.equals("")){
            request.params("key_word", keyword);
        }
        request  .params("page", page)
                .execute(new DataCallback(context) {

                    @Override
                    public void onDataSuccess(String body) {
                        Gson gsonHelper = new Gson();
                        try {
                            TakeNotesBean bean = gsonHelper.fromJson(body, TakeNotesBean.class);
                            view.showNotes(bean.getData().getList());
                            // A page count of 0 lets page 1 pass this check too, so an empty
                            // result also ends in showNoteEmpty.
                            if (page >= bean.getData().getPagination().getPageCount()) {
                                view.showNoteEmpty();
                            }
                        } catch (Exception e) {
                            view.showNoteEmpty();
                        }
                    }

                    @Override
                    public void onDataError(String body) {
                    }
                });
    }
}
