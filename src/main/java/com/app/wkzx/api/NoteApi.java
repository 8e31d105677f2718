/*
 * Contract for a user's exam notes: load a page of notes, save a note for an exam id, and update
 * or delete a note by user exam id, each reporting to a NoteListView.
 */
package com.app.wkzx.api;

import android.content.Context;

import com.app.wkzx.presenter.NoteListView;

public interface NoteApi {
    void loadNoteList(final NoteListView view, int pageNo, Context context);

    void saveNote(final NoteListView view, int exam_id, String content, Context context);

    void updateNote(final NoteListView view, int userExamId, String newNoteContent, Context context);

    void deleteNote(final NoteListView view, int userExamId, String param, Context context);
}
