/*
 * Contract for loading one exam detail by position within a total and by paper id.
 */
package com.app.wkzx.presenter;

import android.content.Context;

public interface LiveListPresenter extends LifecycleCallbacks {
    void loadExamDetail(int position, int total, String paoerID, Context context);
}
