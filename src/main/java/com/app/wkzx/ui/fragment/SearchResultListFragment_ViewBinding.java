/*
 * Binds and releases the search result fragment's list for ButterKnife. The constructor finds the
 * RecyclerView by id in the inflated view, failing if it is absent, and assigns it. unbind sets
 * that field to null and drops the target.
 */
package com.app.wkzx.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.wkzx.R;

public class SearchResultListFragment_ViewBinding implements Unbinder {
    private SearchResultListFragment target;

    @UiThread
    public SearchResultListFragment_ViewBinding(SearchResultListFragment target, View source) {
        this.target = target;

        target.rvResult = Utils.findRequiredViewAsType(source, R.id.rv_Result, "field 'rvResult'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchResultListFragment target = this.target;
        // The first unbind sets target to null, so a second call throws. Each binding can be
        // released only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvResult = null;
    }
}
