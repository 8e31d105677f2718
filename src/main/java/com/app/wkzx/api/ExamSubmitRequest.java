/*
 * Submits a finished exam with a POST request and tells a ProgressView once the reply parses.
 * Every value arrives as a string and is sent unchanged.
 */
package com.app.wkzx.api;

import android.content.Context;

import com.app.onlinecourse.callback.DataCallback;
import com.app.wkzx.bean.SubmitAnswerSheetBean;
import com.app.wkzx.presenter.ProgressView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;

import com.google.gson.Gson;

public class ExamSubmitRequest implements ProfileUpdateApi {

	@Override
	public void updateProfileFields(final ProgressView activity, String progress,String rightNum,String questionNum,String examId,String logExamId,String costTime, final Context context) {
		PostRequest<String> postRequest = OkGo.<String>post("https://api.lessons.example/mv1/exam/submit");
		// costTime is sent twice, as cost_time and as duration.
		postRequest.tag(context.getClass().getSimpleName()).params("exam_id",examId)
				.params("log_exam_id",logExamId).params("cost_time",costTime).params("duration",costTime)
				.params("question_num",questionNum).params("right_num",rightNum).params("progress", progress)
				.execute(new DataCallback(context) {
					@Override
					public void onDataSuccess(String data) {
						Gson gsonHelper = new Gson();
						try {
							// onOrderSubmitted runs only if the reply parses as
							// SubmitAnswerSheetBean; a parse failure or a server error produces no
							// call.
							SubmitAnswerSheetBean bean = gsonHelper.fromJson(data,SubmitAnswerSheetBean.class);
							activity.onOrderSubmitted();
						} catch (Exception e){}
					}

					@Override
					public void onDataError(String data) {

					}
				});


	}


}
