/*
 * Binds each course entry to a card. Glide loads the cover image with a cross-fade, and the name,
 * sign-up count and current price are written as text; for example, number 120 and price 99 show
 * as "120人已报名" and "¥99".
 */
package com.app.wkzx.ui.adapter;

import android.widget.ImageView;

import com.app.wkzx.R;
import com.app.wkzx.bean.CourseListBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CourseListItemAdapter extends BaseQuickAdapter<CourseListBean.DataBean.ListBean, BaseViewHolder> {

    public CourseListItemAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseListBean.DataBean.ListBean item) {
        Glide.with(mContext).load(item.getImg()).transition(DrawableTransitionOptions.withCrossFade()).into((ImageView) helper.getView(R.id.img_Icon));
        helper.setText(R.id.tv_Name, item.getName());
        helper.setText(R.id.tv_WillNum,item.getNumber()+"人已报名");
        helper.setText(R.id.tv_Price,"¥"+item.getNow_price());



    }
}
