package com.app.wkzx.presenter;

import android.content.Context;

/**
 * Teacher ranking lists, paged: the ranking, and the teachers the user follows.
 */
public interface TeacherPresenter2 extends LifecycleCallbacks {
    void loadTeacherRanking(int page, int subjectId, Context context);

    void loadRankingPage(int page, int subjectId, Context context);
}
