/*
 * Fetches content for a HomeCallbacks with three independent GET requests: column types for a
 * subject, an advertise list for a category and position, and one advertise's image and link. Each
 * request is tagged with the Context's simple class name and its reply is parsed with a fresh
 * Gson. Any parse or callback exception is swallowed and server errors are ignored, so on a bad
 * reply the caller gets no call at all.
 */
package com.app.wkzx.api;

import android.content.Context;

import com.app.onlinecourse.callback.DataCallback;
import com.app.wkzx.bean.AdvertiseBean;
import com.app.wkzx.bean.NewTypeBean;
import com.app.wkzx.bean.SingleBannerBean;
import com.app.wkzx.presenter.HomeCallbacks;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;

import com.google.gson.Gson;

public class AdvertiseRequest implements ClassroomCallback {

	@Override
	public void showKeywordResult(final HomeCallbacks activity, String id, final Context context) {
		GetRequest<String> getRequest = OkGo.<String>get("https://api.lessons.example/mv1/article-category/column");
		// The subject id is sent as subject_id, and the parsed NewTypeBean's data goes to
		// onNewTypesLoaded unchanged.
		getRequest.tag(context.getClass().getSimpleName()).params("subject_id", id)
				.execute(new DataCallback(context) {
					@Override
					public void onDataSuccess(String data) {
						Gson gsonHelper = new Gson();
						try {
							NewTypeBean bean = gsonHelper.fromJson(data,NewTypeBean.class);
							activity.onNewTypesLoaded(bean.getData());
						} catch (Exception e){
						}
					}

                    @Override
                    public void onDataError(String data) {

                    }
                });

	}

	@Override
	public void showPairResult(final HomeCallbacks activity, String col, String position, final Context context) {
		com.lzy.okgo.request.GetRequest<String> getRequest = OkGo.<String>get("https://api.lessons.example/mv1/advertise");
		// col and position are sent as category_id and advertise_type, and only the list inside
		// the reply's data reaches onAdvertisesLoaded.
		getRequest.tag(context.getClass().getSimpleName()).params("category_id", col).params("advertise_type", position)
				.execute(new DataCallback(context) {
					@Override
					public void onDataSuccess(String data) {
						Gson gsonHelper = new Gson();
						try {
							AdvertiseBean bean = gsonHelper.fromJson(data,AdvertiseBean.class);
							activity.onAdvertisesLoaded(bean.getData().getList());
						} catch (Exception e){
						}
					}

                    @Override
                    public void onDataError(String data) {

                    }
                });
	}

	@Override
	public void showPageResult(final HomeCallbacks activity, int id, final Context context) {
		GetRequest<String> getRequest = OkGo.<String>get("https://api.lessons.example/mv1/advertise/view");
		getRequest.tag(context.getClass().getSimpleName()).params("advertise_ids", id)
				.execute(new DataCallback(context) {
					@Override
					public void onDataSuccess(String data) {
						Gson gsonHelper = new Gson();
						try {
							SingleBannerBean bean = gsonHelper.fromJson(data,SingleBannerBean.class);
							// Only the first entry of the reply's data list is used; an empty list
							// throws inside the try, so onHomeMessage is not called.
							activity.onHomeMessage(bean.getData().get(0).getImg(),bean.getData().get(0).getUrl());
						} catch (Exception e){}
					}

                    @Override
                    public void onDataError(String data) {

                    }
                });

	}
}
