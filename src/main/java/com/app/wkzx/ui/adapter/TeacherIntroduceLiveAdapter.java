/*
 * Binds live-class rows with a title, a start-to-end time range and a picture drawn above the head
 * text view. The audition view is registered for child clicks, so the owner of this adapter
 * handles taps on it. Glide loads the picture into a custom target sized 60 dp, and it is placed
 * as the top compound drawable once ready.
 */
package com.app.wkzx.ui.adapter;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.wkzx.R;
import com.app.wkzx.bean.LiveListBean;
import com.app.wkzx.utils.AppUtils;
import com.app.wkzx.utils.DisplayUtils;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TeacherIntroduceLiveAdapter extends BaseQuickAdapter<LiveListBean.DataBean.ListBean, BaseViewHolder> {
    public TeacherIntroduceLiveAdapter(int layoutResId, @Nullable List<LiveListBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, LiveListBean.DataBean.ListBean item) {
        holder.addOnClickListener(R.id.tv_Audition);
        //直播标题
        holder.setText(R.id.tv_Title,item.getName());
        //起止时间
        holder.setText(R.id.tv_Date_Time,item.getMin_time()+"至"+item.getMax_time());
        //显示头像的TextView
        TextView textView = holder.getView(R.id.tv_Head);
        //设置图标
        com.bumptech.glide.Glide.with(mContext).load("").transition(DrawableTransitionOptions.withCrossFade()).apply(new RequestOptions().transform(new CenterCrop())).into(new CustomTarget<Drawable>(DisplayUtils.dp2px(60), DisplayUtils.dp2px(60)) {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                // Compound drawables are drawn only with explicit bounds, so the drawable's
                // minimum size is used.
                resource.getCurrent().setBounds(0, 0, resource.getMinimumWidth(), resource.getMinimumHeight());
                textView.setCompoundDrawables(null, resource, null, null);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }
        });

    }
}
