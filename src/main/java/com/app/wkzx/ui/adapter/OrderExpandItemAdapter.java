/*
 * Shows each simulated paper entry as one row with its name in the fixed item layout; used as the
 * nested list inside expandable order rows.
 */
package com.app.wkzx.ui.adapter;

import androidx.annotation.NonNull;

import com.app.wkzx.R;
import com.app.wkzx.update.entity.SimPaperListEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class OrderExpandItemAdapter extends BaseQuickAdapter<SimPaperListEntity.DataBean , BaseViewHolder> {
    public OrderExpandItemAdapter(List<SimPaperListEntity.DataBean>  datas) {
        super(R.layout.adapter_order_expand_item, datas);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SimPaperListEntity.DataBean item) {
        helper.setText(R.id.tv_item_name,item.getName());
    }
}
