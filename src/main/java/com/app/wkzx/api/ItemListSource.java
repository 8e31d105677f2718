/*
 * Declares three item loads for a TakeNotesView: one page, everything at once, and a page filtered
 * by two ids.
 */
package com.app.wkzx.api;

import android.content.Context;

import com.app.wkzx.presenter.TakeNotesView;

public interface ItemListSource {
    void loadItemsPage(TakeNotesView classPhaseView, final int page, Context context);

    void loadAllItems(TakeNotesView classPhasePresenter, Context context);

    void loadFilteredItems(TakeNotesView classPhasePresenter, final int page, String reviewId, String classPhaseId, Context context);
}
