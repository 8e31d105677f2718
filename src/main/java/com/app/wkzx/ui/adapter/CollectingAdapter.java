/*
 * Fills each collected-question row from the bean's getters, with no click wiring and no
 * formatting of its own.
 */
package com.app.wkzx.ui.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.wkzx.R;
import com.app.wkzx.bean.CollectingBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 我的收藏 (collected questions) adapter: the paper name and the time of the collection.
 */
public class CollectingAdapter extends BaseQuickAdapter<CollectingBean.DataBean.ListBean, BaseViewHolder> {

    public CollectingAdapter(int layoutResId, @Nullable List<CollectingBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CollectingBean.DataBean.ListBean item) {
        helper.setText(R.id.tv_Name, item.getName());
        // The creation time is shown exactly as the bean holds it.
        helper.setText(R.id.tv_Time, item.getCreated_at());
    }
}
