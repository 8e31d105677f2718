/*
 * Loads one article's details by id with a GET request tagged with the Context's simple class
 * name, and passes the parsed data to NewsDetailsView.showDetails.
 */
package com.app.wkzx.api;

import android.content.Context;

import com.app.onlinecourse.callback.DataCallback;
import com.app.wkzx.bean.NewsDetailsBean;
import com.app.wkzx.presenter.NewsDetailsView;
import com.lzy.okgo.OkGo;

import com.google.gson.Gson;

public class ArticleRequest implements DetailApi {

	@Override
	public void loadList(final NewsDetailsView activity, int id, final Context context) {
		com.lzy.okgo.request.GetRequest<String> getRequest = OkGo.<String>get("https://api.lessons.example/mv1/article/view");
		getRequest.tag(context.getClass().getSimpleName()).params("id", id)
				.execute(new DataCallback(context) {

					@Override
					public void onDataSuccess(String data) {
						Gson gsonHelper = new Gson();
						// Any exception while parsing or showing is swallowed and onDataError does
						// nothing, so the view gets no call when the load fails.
						try {
							NewsDetailsBean bean = gsonHelper.fromJson(data,NewsDetailsBean.class);
							activity.showDetails(bean.getData());
						} catch (Exception e){}
					}

                    @Override
                    public void onDataError(String data) {

                    }
                });
	}


}
