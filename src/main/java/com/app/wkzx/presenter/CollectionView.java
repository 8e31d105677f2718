/*
 * Three paged, keyword-filtered requests and one detail request, each with a Context;
 * NotePresenter forwards them to differently named NoteApi calls.
 */
package com.app.wkzx.presenter;

import android.content.Context;

public interface CollectionView extends LifecycleCallbacks {

    void loadNoteDetail(String examId, Context context);

    void loadNotes(int page, String keyword, Context context);

    void loadCollections(int page, String keyword, Context context);

    void loadWrongTopics(int page, String keyword, Context context);
}
