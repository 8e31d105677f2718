package com.app.wkzx.ui.adapter;

import androidx.annotation.Nullable;

import com.app.wkzx.R;
import com.app.wkzx.bean.NewComboDetailSection;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 套餐课程目录 (sectioned): a header row per course group, then one row per course of the group.
 * The play label shows only when the class room is paid (paid_status "1").
 */
public class NewComboLessonCatalogueListAdapter extends BaseSectionQuickAdapter<NewComboDetailSection, BaseViewHolder> {

    private final String paidStatus;

    public NewComboLessonCatalogueListAdapter(@Nullable List<NewComboDetailSection> data, String paidStatus) {
        super(R.layout.item_lesson_catague_list, R.layout.item_lesson_catague_head, data);
        this.paidStatus = paidStatus;
    }

    @Override
    protected void convertHead(BaseViewHolder helper, NewComboDetailSection item) {
        helper.setText(R.id.tv_catague_head, item.header);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewComboDetailSection item) {
        helper.setText(R.id.tv_lesson_name, item.t.getName());
        helper.setGone(R.id.tv_Play, "1".equals(paidStatus));
    }
}
