/*
 * Shows question categories as labelled circles. convert splits a longer name over two lines and
 * picks the circle drawable from the row's position.
 */
package com.app.wkzx.ui.adapter;

import androidx.annotation.Nullable;

import com.app.wkzx.R;
import com.app.wkzx.bean.QuestionListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 问题菜单适配器
 */
public class IssueMenuAdapter extends BaseQuickAdapter<QuestionListBean.DataBean.ListBean, BaseViewHolder> {

    public IssueMenuAdapter(int layoutResId, @Nullable List<QuestionListBean.DataBean.ListBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionListBean.DataBean.ListBean item) {
        // Names of four or more characters become two lines of two characters each, e.g. ABCDE
        // shows as "AB\nCD", so anything past the fourth character is not shown. Shorter names are
        // set unchanged.
        if (item.getProblem_name().length() > 3) {
            helper.setText(R.id.tv_Issue, item.getProblem_name().substring(0, 2) + "\n" + item.getProblem_name().substring(2, 4));
        } else {
            helper.setText(R.id.tv_Issue, item.getProblem_name());
        }


        // The switch uses the holder's layout position in the RecyclerView, not an index into the
        // data list. Positions 8 and above match no case, so that circle keeps the background from
        // its layout or from an earlier bind of the recycled view.
        switch (helper.getLayoutPosition()) {
            case 0:
                helper.setBackgroundRes(R.id.tv_Issue, R.drawable.blue_circle_style);
                break;
            case 1:
                helper.setBackgroundRes(R.id.tv_Issue, R.drawable.green_circle_style);
                break;
            case 2:
                helper.setBackgroundRes(R.id.tv_Issue, R.drawable.orange_circle_style);
                break;
            case 3:
                helper.setBackgroundRes(R.id.tv_Issue, R.drawable.dark_blue_circle_style);
                break;
            case 4:
                helper.setBackgroundRes(R.id.tv_Issue, R.drawable.yellow_circle_style);
                break;
            case 5:
                helper.setBackgroundRes(R.id.tv_Issue, R.drawable.purple_circle_style);
                break;
            case 6:
                helper.setBackgroundRes(R.id.tv_Issue, R.drawable.pink_circle_style);
                break;
            case 7:
                helper.setBackgroundRes(R.id.tv_Issue, R.drawable.jade_green_circle_style);
                break;
        }

    }
}
