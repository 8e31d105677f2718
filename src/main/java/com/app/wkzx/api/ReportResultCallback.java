/*
 * One method receiving an ExamPaperView, id, course name, price, class times and Context.
 */
package com.app.wkzx.api;

import android.content.Context;

import com.app.wkzx.presenter.ExamPaperView;

public interface ReportResultCallback {
	public void onReportResult(ExamPaperView examPaperView, int id,
							String courseName, String price, String classTimes, Context context);
}
