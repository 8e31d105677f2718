/*
 * Declares callbacks for a notes screen: type data, loading, note items, and subjects for notes.
 * Each kind of data arrives through its own method.
 */
package com.app.wkzx.view;

import com.app.wkzx.bean.SubjectBean;
import com.app.wkzx.bean.TakeNotesBean;
import com.app.wkzx.bean.TypeListBean;

import java.util.List;

public interface TakeNotesView {
    /**
     * Takes TypeListBean data items, a different bean from the subject data of showNoteSubjects.
     */
    void showTypeList(List<TypeListBean.DataBean> types);

    void showLoading();

    void showNotes(List<TakeNotesBean.DataBean.ListBean> listBeanList);

    void showNoteSubjects(List<SubjectBean.DataBean> listBeanList);
}
