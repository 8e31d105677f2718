/*
 * Declares loading a page of records by effect and removing one by effect and classroom id, both
 * reporting to a RankingTeacherView.
 */
package com.app.wkzx.api;

import android.content.Context;

import com.app.wkzx.presenter.RankingTeacherView;

public interface RecordApi {

    void loadRecord(RankingTeacherView view, int effect, int page, Context context);

    void removeRecord(RankingTeacherView view, int effect, int classroomId, Context context);
}
