/*
 * Contract for class-room operations keyed by a string id: info and schedule lookups (which also
 * take a type string), plus joining and leaving, all reported to a NewsDetailView.
 */
package com.app.wkzx.api;

import android.content.Context;

import com.app.wkzx.presenter.NewsDetailView;

public interface ClassroomApi {
    void loadClassroomInfo(NewsDetailView view, String id, String type, Context context);

    void loadClassroomSchedule(NewsDetailView view, String id, String type, Context context);

    void joinClassroom(NewsDetailView view, String id, Context context);

    void leaveClassroom(NewsDetailView view, String id, Context context);
}
