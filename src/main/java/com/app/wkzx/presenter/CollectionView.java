package com.app.wkzx.presenter;

import android.content.Context;

/**
 * Note requests for a course: load, delete, update and save.
 */
public interface CollectionView extends LifecycleCallbacks {

    void loadNotes(int courseId, Context context);

    void deleteNote(int noteId, String content, Context context);

    void updateNote(int noteId, String content, Context context);

    void saveNote(int noteId, String content, Context context);
}
