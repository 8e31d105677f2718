package com.app.wkzx.presenter;

import android.content.Context;

/**
 * Practice lists of a subject: question bank packages, papers of a type, sections and the points
 * of one section.
 */
public interface SectionPresenter extends LifecycleCallbacks {
    void loadPackageList(String subjectId, int page, Context context);

    void loadPaperList(int page, String typeId, String subjectId, Context context);

    void loadSectionsByName(String subjectId, int page, Context context);

    void loadSectionData(String sectionId, Context context);
}
