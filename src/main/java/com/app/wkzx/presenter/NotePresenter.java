/*
 * Connects a NotesView to an ExamRecordRepo. Each request passes this presenter as the callback to
 * a NoteApi call. The NoteListView replies are forwarded to the view while contractView is set.
 * The CollectionView method names differ from the model calls they make, and the parameter names
 * here differ from the interface's. onDestroy clears contractView, so later replies become no-ops.
 */
package com.app.wkzx.presenter;

import android.content.Context;

import com.app.wkzx.api.ExamRecordRepo;
import com.app.wkzx.api.NoteApi;
import com.app.wkzx.bean.CollectingBean;
import com.app.wkzx.bean.TakeNotesBean;
import com.app.wkzx.bean.WrongTopicBean;
import com.app.wkzx.view.NotesView;

import java.util.List;

public class NotePresenter implements CollectionView, NoteListView {

    private NoteApi model;
    private NotesView contractView;

    public NotePresenter(NotesView view) {
        this.contractView = view;
        model = new ExamRecordRepo();
    }

    @Override
    public void loadNoteDetail(String courseId, Context context) {
        // Integer.parseInt throws NumberFormatException for a null or non-numeric id before any
        // request is made; "12" becomes 12.
        model.loadNoteList(this, Integer.parseInt(courseId), context);
    }

    /**
     * loadNotes goes to deleteNote, loadWrongTopics to saveNote and loadCollections to updateNote,
     * so a caller picks the interface method by the model action it needs.
     */
    @Override
    public void loadNotes(int noteId, String content, Context context) {
        model.deleteNote(this, noteId, content, context);
    }

    @Override
    public void loadWrongTopics(int subjectId, String collect, Context context) {
        model.saveNote(this, subjectId, collect, context);
    }

    @Override
    public void loadCollections(int noteId, String content, Context context) {
        model.updateNote(this, noteId, content, context);
    }

    @Override
    public void showCollections(List<CollectingBean.DataBean.ListBean> list) {
        if (contractView != null) {
            contractView.showCollections(list);
        }
    }

    @Override
    public void showNoteDetail(String title, String content) {
        if (contractView != null) {
            // The title and content pair reaches the view as showResult.
            contractView.showResult(title, content);
        }
    }

    @Override
    public void showNoteEmpty() {
        if (contractView != null) {
            contractView.showEmpty();
        }
    }

    @Override
    public void showWrongTopics(List<WrongTopicBean.DataBean.ListBean> list) {
        if (contractView != null) {
            contractView.showWrongTopics(list);
        }
    }

    @Override
    public void showNotes(List<TakeNotesBean.DataBean.ListBean> list) {
        if (contractView != null) {
            contractView.showNotes(list);
        }
    }

    @Override
    public void onDestroy() {
        contractView = null;
    }
}
