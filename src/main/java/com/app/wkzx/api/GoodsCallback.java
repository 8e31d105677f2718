/*
 * Contract for loading goods and the subject list into a GoodsView; GoodsLoader implements it.
 */
package com.app.wkzx.api;

import android.content.Context;

import com.app.wkzx.presenter.GoodsView;

public interface GoodsCallback {
    void showGoods(GoodsView view, String subjectId, int classroomId, Context context);
    void showGoodsSubjects(GoodsView view, Context context);
}
