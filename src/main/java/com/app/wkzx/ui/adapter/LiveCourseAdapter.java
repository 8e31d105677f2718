/*
 * Binds live course cards: cover image, name, a month/day time range, booking count and a fixed
 * "立即预约" button whose clicks are forwarded as child clicks.
 */
package com.app.wkzx.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.wkzx.R;
import com.app.wkzx.bean.LiveListBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class LiveCourseAdapter extends BaseQuickAdapter<LiveListBean.DataBean.ListBean, BaseViewHolder> {
    public LiveCourseAdapter(int layoutResId, @Nullable List<LiveListBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }
    @Override
    protected void convert(@NonNull BaseViewHolder helper, LiveListBean.DataBean.ListBean item) {
        helper.addOnClickListener(R.id.tv_Study);
        Glide.with(mContext).load(item.getImg()).transition(DrawableTransitionOptions.withCrossFade()).into((ImageView) helper.getView(R.id.img_Icon));
        helper.setText(R.id.tv_Name,item.getName());
        // The range is written only when both times are non-empty. Otherwise tv_Time is
        // cleared.
        if (!item.getMin_time().equals("")&&!item.getMax_time().equals("")){
            // Drops everything up to the first '-', turns the remaining '-' into 月 and spaces into
            // 日. A value shaped "yyyy-MM-dd HH:mm" becomes "MM月dd日HH:mm".
            String minTime = item.getMin_time().substring(item.getMin_time().indexOf("-")+1).replace("-","月").replace(" ","日");
            String maxTime = item.getMax_time().substring(item.getMax_time().indexOf("-")+1).replace("-","月").replace(" ","日");
            // The two times are joined with an em dash, for example "MM月dd日HH:mm—MM月dd日HH:mm".
            helper.setText(R.id.tv_Time,minTime+"—"+maxTime);
        } else {
            helper.setText(R.id.tv_Time,"");
        }
        // Booking count followed by the fixed suffix "人已预约".
        helper.setText(R.id.tv_Number_Of_People,item.getNumber()+"人已预约");
        helper.setText(R.id.tv_Study,"立即预约");
    }
}
