/*
 * Requests for a practice screen: subjects, paginated papers filtered by type, subject and year,
 * filters, sections and their data, and section points.
 */
package com.app.wkzx.presenter;

import android.content.Context;

public interface DailyPracticePresenter extends LifecycleCallbacks {

    void loadSubjects(int subjectId, Context context);
    void loadPapers(int page, int typeId, int subjectId, int year, Context context);
    void loadFilters(int subjectId, Context context);
    void loadSectionData(String sectionId, Context context);
    void loadSections(int subjectId, int page, Context context);
    void loadSectionPoint(String pointId, Context context);
}
