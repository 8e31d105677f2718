/*
 * Contract with one method receiving a CurriculumListPresenterBase, an id, a title and a Context.
 */
package com.app.wkzx.api;

import android.content.Context;

import com.app.wkzx.presenter.CurriculumListPresenterBase;

public interface ExamItemCallback {

	public void onExamItemAction(CurriculumListPresenterBase videoListPresenter, int id, String title, Context context);
}
