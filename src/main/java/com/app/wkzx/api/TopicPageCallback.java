/*
 * Contract for loading a topic page into a ComboView by parent, classroom and subject.
 */
package com.app.wkzx.api;

import android.content.Context;

import com.app.wkzx.presenter.ComboView;

public interface TopicPageCallback {
    void showTopicPage(ComboView view, int parent, int classroomId, String subjectId, Context context);
}
