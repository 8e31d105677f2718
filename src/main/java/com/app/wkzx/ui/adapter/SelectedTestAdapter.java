/*
 * Adapter over TestBean items whose convert binds nothing, so each row shows its layout exactly as
 * inflated, whatever the item holds.
 */
package com.app.wkzx.ui.adapter;

import com.app.wkzx.bean.TestBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SelectedTestAdapter extends BaseQuickAdapter<TestBean, BaseViewHolder> {
    public SelectedTestAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TestBean item) {

    }
}
