/*
 * Contract for passing a count to an IntegralView with a Context.
 */
package com.app.wkzx.api;

import android.content.Context;

import com.app.wkzx.presenter.IntegralView;

public interface ExamCountCallback {
    void notifyCount(IntegralView view, int count, Context context);
}
