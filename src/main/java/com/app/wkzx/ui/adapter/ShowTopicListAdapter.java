/*
 * Binds question-type rows by writing each item's name into tv_Name. Clicks, images and selection
 * are not handled here, and the adapter keeps no state of its own.
 */
package com.app.wkzx.ui.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.wkzx.R;
import com.app.wkzx.bean.TypeListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ShowTopicListAdapter extends BaseQuickAdapter<TypeListBean.DataBean, BaseViewHolder> {

    public ShowTopicListAdapter(int layoutResId, @Nullable List<TypeListBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, TypeListBean.DataBean item) {
        holder.setText(R.id.tv_Name, item.getName());
    }

}
