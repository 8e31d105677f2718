package com.app.wkzx.ui.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.wkzx.R;
import com.app.wkzx.bean.WrongTopicBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 我的错题 adapter: paper name and answer time per wrong-question record. In edit mode the row shows
 * its check box (cb_down_item), checked from the bean; taps on it reach the child-click listener.
 */
public class WrongTopicAdapter extends BaseQuickAdapter<WrongTopicBean.DataBean.ListBean, BaseViewHolder> {

    public WrongTopicAdapter(int layoutResId, @Nullable List<WrongTopicBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, WrongTopicBean.DataBean.ListBean item) {
        helper.addOnClickListener(R.id.cb_down_item);
        helper.setText(R.id.tv_Name, item.getName());
        helper.setText(R.id.tv_Time, item.getCreated_at());
        helper.setGone(R.id.cb_down_item, item.isEdit());
        helper.setChecked(R.id.cb_down_item, item.isChecked());
    }
}
