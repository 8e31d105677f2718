package com.app.wkzx.ui.adapter;

import androidx.annotation.Nullable;

import com.app.wkzx.R;
import com.app.wkzx.bean.MultipleItem;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Question rows of the practice demo page, by item type with the exam page's layouts: 0 single
 * choice, 1 multiple choice, 2 true/false, 3 and 4 written answers. Mode 1 (parsing, as the page
 * preselects it) shows each row's analysis. Rows of a material page (isExpand) are all shown open
 * under the one material, so they leave out their own answer-sheet row.
 */
public class TopicItemAdapter extends BaseMultiItemQuickAdapter<MultipleItem, BaseViewHolder> {

    private final boolean isExpand;
    private final int mode;

    public TopicItemAdapter(@Nullable List<MultipleItem> data, boolean isExpand, int mode) {
        super(data);
        this.isExpand = isExpand;
        this.mode = mode;
        addItemType(0, R.layout.topic_single_choice);
        addItemType(1, R.layout.topic_multiple_choice);
        addItemType(2, R.layout.topic_single_choice);
        addItemType(3, R.layout.topic_filling);
        addItemType(4, R.layout.topic_filling);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultipleItem item) {
        helper.setGone(R.id.ll_Analysis, mode == 1);
        helper.setGone(R.id.ll_AnswerSheet, !isExpand);
    }
}
