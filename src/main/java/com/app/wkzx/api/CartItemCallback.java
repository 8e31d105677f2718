/*
 * Contract with two operations on a CourseListView2: select an item by id, position and title, or
 * remove one by id.
 */
package com.app.wkzx.api;

import android.content.Context;

import com.app.wkzx.presenter.CourseListView2;

public interface CartItemCallback {
	public void onSelectItem(CourseListView2 courseListPresenter, int id, int position, String title, Context context);

	public void onRemoveItem(CourseListView2 courseListPresenter, int id, Context context);
	
}
