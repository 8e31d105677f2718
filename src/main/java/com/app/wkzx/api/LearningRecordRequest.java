/*
 * Loads one page of learning records, ten per page and filtered by the type string sent as
 * learn_date, and shows them on an OrderView2.
 */
package com.app.wkzx.api;

import android.content.Context;

import com.app.onlinecourse.callback.DataCallback;
import com.app.wkzx.bean.LearningRecordBean;
import com.app.wkzx.presenter.OrderView2;
import com.lzy.okgo.OkGo;

import com.google.gson.Gson;

public class LearningRecordRequest implements OrderCallback {

	@Override
	public void showOrder(final OrderView2 activity, final int page, String type, final Context context) {
		com.lzy.okgo.request.GetRequest<String> getRequest = OkGo.<String>get("https://api.lessons.example/mv1/user/course-log");
		getRequest.tag(context.getClass().getSimpleName()).params("page", page).params("limit", 10).params("learn_date", type)
				.execute(new DataCallback(context) {
					@Override
					public void onDataSuccess(String data) {
						Gson gsonHelper = new Gson();
						try {
							LearningRecordBean bean = gsonHelper.fromJson(data,LearningRecordBean.class);
									activity.showLearningRecords(bean.getData().getList());
									// showEmpty marks the end: with a pageCount of 3, page 3 shows
									// its records and then calls showEmpty. An unreadable reply
									// also calls showEmpty, while a server error calls nothing.
									if (page>=bean.getData().getPagination().getPageCount()){
										activity.showEmpty();
									}

						} catch (Exception e){
							activity.showEmpty();
						}
					}
					@Override
					public void onDataError(String data) {

					}
				});

	}


}
