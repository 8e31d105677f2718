package com.app.wkzx.update.adapter;

import androidx.annotation.NonNull;

import com.app.wkzx.R;
import com.app.wkzx.update.entity.SimPaperBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Class rooms of a subject that hold simulated papers, one name per row; a tap opens the room's
 * paper list.
 */
public class SimPaperItemAdapter extends BaseQuickAdapter<SimPaperBean.DataBean.ListBean, BaseViewHolder> {

    public SimPaperItemAdapter() {
        super(R.layout.adapter_sim_paper_item, null);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SimPaperBean.DataBean.ListBean item) {
        helper.setText(R.id.tv_name, item.getName());
    }
}
