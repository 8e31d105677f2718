/*
 * Shows one NewTypeBean.DataBean per row by writing its name into tv_Name.
 */
package com.app.wkzx.ui.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.wkzx.R;
import com.app.wkzx.bean.NewTypeBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 阅读记录页面 类型 adapter
 *
 */
public class ReadingRecordTypeAdapter extends BaseQuickAdapter<NewTypeBean.DataBean, BaseViewHolder> {


    public ReadingRecordTypeAdapter(int layoutResId, @Nullable List<NewTypeBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, NewTypeBean.DataBean item) {
        // Each bind overwrites tv_Name, so a recycled row never keeps the previous type's name.
        holder.setText(R.id.tv_Name, item.getName());


    }
}
