/*
 * Drives a notes screen from an ExamApiImpl model. Three load methods forward paging, user and
 * remark filters, or only a context, to the model. The show methods relay type lists, subjects,
 * notes and the empty signal to the view package's TakeNotesView. The class also implements this
 * package's TakeNotesView, so the two same-named types must be kept apart. onDestroy drops the
 * view so later results are ignored.
 */
package com.app.wkzx.presenter;

import android.content.Context;

import com.app.wkzx.api.ExamApiImpl;
import com.app.wkzx.api.ItemListSource;
import com.app.wkzx.bean.SubjectBean;
import com.app.wkzx.bean.TakeNotesBean;
import com.app.wkzx.bean.TypeListBean;

import java.util.List;

public class TakeNotesPresenter implements CourseDownloadPresenter, TakeNotesView {
    private ItemListSource model;
    /**
     * The type is written with its full package name because this class already implements the
     * presenter package's TakeNotesView.
     */
    private com.app.wkzx.view.TakeNotesView view;


    public TakeNotesPresenter(com.app.wkzx.view.TakeNotesView view) {
        this.view = view;
        this.model = new ExamApiImpl();
    }

    @Override
    public void loadDownloads(int pageNum, String userId, String remark, Context context) {
        // The arguments go to loadFilteredItems in the same order, with this presenter first.
        model.loadFilteredItems(this, pageNum, userId, remark, context);
    }

    @Override
    public void loadDownloadState(int userId, Context context) {
        model.loadItemsPage(this, userId, context);
    }

    @Override
    public void showTypeList(List<TypeListBean.DataBean> typeListBeans) {
        if (view != null) {
            view.showTypeList(typeListBeans);
        }
    }

    @Override
    public void showSubjects(List<SubjectBean.DataBean> subjectBeans) {
        if (view != null) {
            view.showNoteSubjects(subjectBeans);
        }
    }

    /**
     * An empty result calls showLoading on the view.
     */
    @Override
    public void showEmpty() {
        if (view != null) {
            view.showLoading();
        }
    }

    @Override
    public void showNotes(List<TakeNotesBean.DataBean.ListBean> notes) {
        if (view != null) {
            view.showNotes(notes);
        }
    }

    @Override
    public void loadDownloadList(Context context) {
        model.loadAllItems(this, context);
    }

    @Override
    public void onDestroy() {
        this.view = null;
    }
}
