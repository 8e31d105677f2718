/*
 * Binds exam paper rows with a title, a time limit in minutes and a question count, and decides
 * the purchase markers. Every row first resets the lock icon, tag, gift label and start-button
 * text to defaults, because views are reused across items. Only papers of the mock-exam type can
 * then turn them on, depending on whether the paper is paid and whether it has been bought.
 */
package com.app.wkzx.ui.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.wkzx.R;
import com.app.wkzx.bean.ExaminationPaperListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TestPaperAdapter extends BaseQuickAdapter<ExaminationPaperListBean, BaseViewHolder> {

    public TestPaperAdapter(int layoutResId, @Nullable List<ExaminationPaperListBean> data) {
        super(layoutResId, data);
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    protected void convert(@NonNull BaseViewHolder helper, ExaminationPaperListBean item) {

        helper.setText(R.id.tv_Title, item.getName());
        helper.setText(R.id.tv_Time, "考试时限：" + item.getTime() + "分钟");
        helper.setText(R.id.tv_Number, "总题数：" + item.getCount_questions());
        ImageView ic_question_lock = (ImageView) helper.getView(R.id.ic_question_lock);
        TextView tv_tag = (TextView) helper.getView(R.id.tv_tag);
        TextView tv_gift = (TextView) helper.getView(R.id.tv_gift);
        TextView tv_Begin = (TextView) helper.getView(R.id.tv_Begin);
        // Resetting first stops a recycled row that showed a paid paper from keeping its lock or
        // labels for a free one.
        ic_question_lock.setVisibility(View.GONE);
        tv_tag.setVisibility(View.GONE);
        tv_gift.setVisibility(View.GONE);
        tv_Begin.setText("开始做题");

        if (item.getTypename()!=null&&item.getTypename().equals("模拟试题")){
            // A paper needs buying when is_free is "2" and paid_status is 0. Such rows show the
            // lock, the tag, the gift label and a buy button.
            boolean showshoppingcar = item.getIs_free().equals("2") && item.getPaid_status() == 0;
            ic_question_lock.setVisibility(showshoppingcar ? View.VISIBLE : View.GONE);
            if (showshoppingcar) {
                tv_tag.setVisibility(View.VISIBLE);
                tv_gift.setVisibility(View.VISIBLE);
                // An is_presale value of "1" picks the presale label and its background; any other
                // value picks the paid label.
                tv_tag.setText(item.getIs_presale().equals("1") ? "预售" : "付费");
                tv_tag.setBackground(mContext.getResources().getDrawable(item.getIs_presale().equals("1") ? R.drawable.shape_red_radius_shape_43 : R.drawable.shape_red_radius_shape_b43));
                // Two full-width spaces indent the title while the tag is visible.
                helper.setText(R.id.tv_Title, "　　" + item.getName());
                tv_Begin.setText("立即购买");
            }
            // A bought paid paper (paid_status 1) still shows its tag and indented title, but no
            // lock or gift label, and keeps the start-button text.
            if (item.getIs_free().equals("2") && item.getPaid_status() == 1) {
                tv_tag.setVisibility(View.VISIBLE);
                tv_tag.setText(item.getIs_presale().equals("1") ? "预售" : "付费");
                tv_tag.setBackground(mContext.getResources().getDrawable(item.getIs_presale().equals("1") ? R.drawable.shape_red_radius_shape_43 : R.drawable.shape_red_radius_shape_b43));
                helper.setText(R.id.tv_Title, "　　" + item.getName());
            }
        }

    }
}
