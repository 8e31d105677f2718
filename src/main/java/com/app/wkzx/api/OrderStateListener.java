/*
 * Contract of five lifecycle-named calls, start, pause, resume, stop and finish, each receiving a
 * LearningRecordPresenterBase and a Context; no implementation or call order is defined here.
 */
package com.app.wkzx.api;

import android.content.Context;

import com.app.wkzx.presenter.LearningRecordPresenterBase;

public interface OrderStateListener {

	public void onStart(LearningRecordPresenterBase learningRecordPresenter, Context context);

	public void onPause(LearningRecordPresenterBase learningRecordPresenter, Context context);
	
	public void onResume(LearningRecordPresenterBase learningRecordPresenter, Context context);

	public void onStop(LearningRecordPresenterBase learningRecordPresenter, Context context);
	
	public void onFinish(LearningRecordPresenterBase learningRecordPresenter, Context context);

}
