/*
 * Presenter contract for course search: load the search history, or search a keyword with sort
 * type, page and origin-price options; page is passed as a String.
 */
package com.app.wkzx.presenter;

import android.content.Context;

public interface CourseSearchPresenter extends LifecycleCallbacks {
    void loadSearchHistory(String search, String sortType, String originPrice, Context context);

    void searchCourses(String keyword, String sortType, String page, int position, String originPrice, Context context);
}
