/*
 * Lists teachers, each row showing a name, an introduction and a round head picture drawn above
 * the name text. Glide loads the picture into a custom target sized 60 dp. That target is stored
 * as a tag on the name view, so a recycled row can cancel the load it started for an earlier item
 * before starting a new one.
 */
package com.app.wkzx.ui.adapter;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.app.wkzx.R;
import com.app.wkzx.bean.RankingTeacherBean;
import com.app.wkzx.utils.AppUtils;
import com.app.wkzx.utils.DisplayUtils;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TeacherAdapter extends BaseQuickAdapter<RankingTeacherBean.DataBean.ListBean, BaseViewHolder> {

    public TeacherAdapter(int layoutResId, @Nullable List<RankingTeacherBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, RankingTeacherBean.DataBean.ListBean item) {

        //教师名称
        holder.setText(R.id.tv_Head, item.getName());
        //教师简介
        holder.setText(R.id.tv_Intro, item.getDesc());
        TextView tvHead = holder.getView(R.id.tv_Head);
        // The view's own id serves only as the key under which the previous target is kept.
        Object previous = tvHead.getTag(R.id.tv_Head);
        if (previous instanceof CustomTarget) {
            // Clearing the old request stops a late result from an earlier item from drawing its
            // picture onto this reused row.
            com.bumptech.glide.Glide.with(mContext).clear((CustomTarget<?>) previous);
        }
        // Removes the previous picture at once, so the row shows no stale image while the new one
        // loads.
        tvHead.setCompoundDrawables(null, null, null, null);
        // Center crop followed by circle crop makes the image round before it reaches the
        // callbacks.
        CustomTarget<Drawable> target = com.bumptech.glide.Glide.with(mContext).load(item.getImg()).transition(DrawableTransitionOptions.withCrossFade()).apply(new RequestOptions().transform(new CenterCrop(), new CircleCrop())).into(new CustomTarget<Drawable>(DisplayUtils.dp2px(60), DisplayUtils.dp2px(60)) {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                // Compound drawables are drawn only with explicit bounds; here they are the
                // drawable's own minimum size.
                resource.getCurrent().setBounds(0, 0, resource.getMinimumWidth(), resource.getMinimumHeight());
                ((TextView) holder.getView(R.id.tv_Head)).setCompoundDrawables(null, resource, null, null);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                // A failed load falls back to the bundled default head picture, bounded the same
                // way.
                Drawable drawable = ContextCompat.getDrawable(mContext, R.mipmap.default_teacher_head);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                ((TextView) holder.getView(R.id.tv_Head)).setCompoundDrawables(null, drawable, null, null);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }
        });
        // Keeps this request reachable so the next bind of the same view can clear it.
        tvHead.setTag(R.id.tv_Head, target);
    }
}
