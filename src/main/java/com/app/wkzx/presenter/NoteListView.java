/*
 * NotePresenter implements these and forwards each to its NotesView: a title and content pair, an
 * empty signal, and three lists.
 */
package com.app.wkzx.presenter;

import com.app.wkzx.bean.CollectingBean;
import com.app.wkzx.bean.TakeNotesBean;
import com.app.wkzx.bean.WrongTopicBean;

import java.util.List;

public interface NoteListView {

    void showNoteDetail(String title,String content);

    void showNoteEmpty();

    void showCollections(List<CollectingBean.DataBean.ListBean> list);

    void showWrongTopics(List<WrongTopicBean.DataBean.ListBean> list);

    void showNotes(List<TakeNotesBean.DataBean.ListBean> list);
}
