package com.app.wkzx.api;

import android.content.Context;

import com.app.wkzx.presenter.AuditionView;

/**
 * Public class screen: the subject list, and one page of audition courses of a subject.
 */
public interface SectionLoader {
    void loadSections(AuditionView view, Context context);

    void loadSectionsByPage(AuditionView view, int page, String keywords, Context context);
}
