package com.app.wkzx.update.adapter;

import androidx.annotation.NonNull;

import com.app.wkzx.R;
import com.app.wkzx.update.entity.SimPaperListEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Simulated papers of one class room: name, year and question count; a paid paper (is_free "2")
 * carries a tag, 预售 when it is on presale (is_presale "1"), else 付费.
 */
public class SimPaperAdapter extends BaseQuickAdapter<SimPaperListEntity.DataBean, BaseViewHolder> {

    public SimPaperAdapter() {
        super(R.layout.adapter_sim_paper_list_item, null);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SimPaperListEntity.DataBean item) {
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_year, item.getYear());
        helper.setText(R.id.tv_count, "总题数：" + item.getCount_questions());
        boolean paid = "2".equals(item.getIs_free());
        helper.setGone(R.id.tv_tag, paid);
        helper.setText(R.id.tv_tag, "1".equals(item.getIs_presale()) ? "预售" : "付费");
    }
}
