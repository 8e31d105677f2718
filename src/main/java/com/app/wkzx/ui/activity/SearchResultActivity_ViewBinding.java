/*
 * Binds the tab layout, view pager and search edit text of SearchResultActivity. Clicks on the
 * cancel text, which has no field of its own, go to the no-argument onViewClicked. unbind clears
 * these fields and the listener, and it throws if run a second time.
 */
package com.app.wkzx.ui.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.wkzx.R;
import com.flyco.tablayout.SlidingTabLayout;

public class SearchResultActivity_ViewBinding implements Unbinder {
    private SearchResultActivity target;
    private View viewTvCancel;

    @UiThread
    public SearchResultActivity_ViewBinding(SearchResultActivity searchResultActivity) {
        // Searches from the decor view, so the activity's layout must already be set.
        this(searchResultActivity, searchResultActivity.getWindow().getDecorView());
    }

    @UiThread
    public SearchResultActivity_ViewBinding(final SearchResultActivity searchResultActivity, View view) {
        this.target = searchResultActivity;
        // Each lookup throws, naming the quoted field, if the id is missing or the view has the
        // wrong type.
        searchResultActivity.tablayout = (SlidingTabLayout) Utils.findRequiredViewAsType(view, R.id.tablayout, "field 'tablayout'", SlidingTabLayout.class);
        searchResultActivity.vpSearchResult = (ViewPager) Utils.findRequiredViewAsType(view, R.id.vp_Search_Result, "field 'vpSearchResult'", ViewPager.class);
        searchResultActivity.etSearchContent = (EditText) Utils.findRequiredViewAsType(view, R.id.et_Search_Content, "field 'etSearchContent'", EditText.class);
        View findRequiredView = Utils.findRequiredView(view, R.id.tv_Cancel, "method 'onViewClicked'");
        this.viewTvCancel = findRequiredView;
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                // The clicked view is ignored because the handler takes no argument.
                searchResultActivity.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchResultActivity searchResultActivity = this.target;
        if (searchResultActivity == null) {
            // target is null only after an earlier unbind.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        searchResultActivity.tablayout = null;
        searchResultActivity.vpSearchResult = null;
        searchResultActivity.etSearchContent = null;
        // The listener is removed before the view reference is dropped, so the view stops
        // capturing the activity.
        this.viewTvCancel.setOnClickListener(null);
        this.viewTvCancel = null;
    }
}
