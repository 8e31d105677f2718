/*
 * View callbacks for a notes screen: type lists, subjects and notes arrive as lists, with
 * showEmpty for an empty result.
 */
package com.app.wkzx.presenter;

import com.app.wkzx.bean.SubjectBean;
import com.app.wkzx.bean.TakeNotesBean;
import com.app.wkzx.bean.TypeListBean;

import java.util.List;

public interface TakeNotesView {
    void showTypeList(List<TypeListBean.DataBean> typeListBeen);

    void showSubjects(List<SubjectBean.DataBean> subjectBeen);

    void showEmpty();

    void showNotes(List<TakeNotesBean.DataBean.ListBean> listBeen);
}
