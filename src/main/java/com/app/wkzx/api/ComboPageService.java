/*
 * Declares a paged combo loader taking page, list_row and teacher id.
 */
package com.app.wkzx.api;

import android.content.Context;

import com.app.wkzx.presenter.ComboPageView;

public interface ComboPageService {
    void loadComboPage(ComboPageView view, int page, int list_row, String teacher_id, Context context);
}
