/*
 * Binds each tag bean to its row by setting its tag name; nothing else in the row changes.
 */
package com.app.wkzx.ui.adapter;

import androidx.annotation.Nullable;

import com.app.wkzx.R;
import com.app.wkzx.bean.ComboDetailBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 套餐详情标签 adapter: one tag name per row of the horizontal tag strip.
 */
public class ComboDetailTagAdapter extends BaseQuickAdapter<ComboDetailBean.DataBean.TagBean, BaseViewHolder> {

    public ComboDetailTagAdapter(int layoutResId, @Nullable List<ComboDetailBean.DataBean.TagBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ComboDetailBean.DataBean.TagBean item) {
        // The row has no click wiring here, so any tap handling is left to the caller.
        helper.setText(R.id.tv_Tag, item.getTag_name());
    }
}
