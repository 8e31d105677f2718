package com.app.wkzx.ui.custom_view;

import com.app.wkzx.R;
import com.chad.library.adapter.base.loadmore.LoadMoreView;

/**
 * Load-more row that the paged lists put at the end of their adapters: a loading indicator
 * while the next page is requested, a retry text when it fails, and an end text once the last
 * page has arrived.
 */
public class LoadMoreFooterView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.view_load_more_footer;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }
}
