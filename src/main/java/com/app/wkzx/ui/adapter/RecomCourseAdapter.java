/*
 * Binds recommended-course rows from RecommendedSubjectBean list items: cover image, name, price
 * and sign-up count, plus an audition button that reports clicks.
 */
package com.app.wkzx.ui.adapter;

import android.widget.ImageView;

import com.app.wkzx.R;
import com.app.wkzx.bean.RecommendedSubjectBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 推荐课程 adapter
 *
 */
public class RecomCourseAdapter extends BaseQuickAdapter<RecommendedSubjectBean.DataBean.ListBean, BaseViewHolder> {


    public RecomCourseAdapter(int layoutResId, List list) {
        super(layoutResId, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, RecommendedSubjectBean.DataBean.ListBean item) {
        // tv_Audition clicks go to the adapter's item-child click listener instead of the
        // whole-row click.
        holder.addOnClickListener(R.id.tv_Audition);

        Glide.with(mContext).load(item.getImg()).transition(DrawableTransitionOptions.withCrossFade()).into((ImageView) holder.getView(R.id.img_Cover));
        holder.setText(R.id.tv_Name,item.getName());
        // The price is the ¥ sign followed by now_price as returned, e.g. 99.00 shows as ¥99.00;
        // the count line below appends a fixed suffix to number.
        holder.setText(R.id.tv_Price,"¥" + item.getNow_price());
        holder.setText(R.id.tv_WillNum,item.getNumber() + "人已报名");

    }


}
