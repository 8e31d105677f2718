/*
 * Callbacks to render notes, collections or wrong topics, each as its own list type, plus a titled
 * result message and an empty state.
 */
package com.app.wkzx.view;

import com.app.wkzx.bean.CollectingBean;
import com.app.wkzx.bean.TakeNotesBean;
import com.app.wkzx.bean.WrongTopicBean;

import java.util.List;

public interface NotesView {
    void showNotes(List<TakeNotesBean.DataBean.ListBean> list);
    void showCollections(List<CollectingBean.DataBean.ListBean> list);
    void showWrongTopics(List<WrongTopicBean.DataBean.ListBean> list);
    void showResult(String title, String msg);
    void showEmpty();
}
