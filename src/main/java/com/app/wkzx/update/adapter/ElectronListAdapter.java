package com.app.wkzx.update.adapter;

import androidx.annotation.NonNull;

import com.app.wkzx.R;
import com.app.wkzx.update.entity.ElectronEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Electronic materials of the user's class rooms: name and whether it can be opened (status 0,
 * the only status the list opens). The tip icon (iv_tip) goes to the child-click listener.
 */
public class ElectronListAdapter extends BaseQuickAdapter<ElectronEntity.DataBean.ListBean, BaseViewHolder> {

    public ElectronListAdapter() {
        super(R.layout.adapter_electron_item, null);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ElectronEntity.DataBean.ListBean item) {
        helper.addOnClickListener(R.id.iv_tip);
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_status, item.getStatus() == 0 ? "查看" : "未开放");
    }
}
