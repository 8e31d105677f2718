/*
 * Contract with one method that receives a FaqView, an id, a title and a Context.
 */
package com.app.wkzx.api;

import android.content.Context;

import com.app.wkzx.presenter.FaqView;

public interface AnswerItemCallback {

	public void onAnswerItemAction(FaqView view, int id, String title, Context context);
}
