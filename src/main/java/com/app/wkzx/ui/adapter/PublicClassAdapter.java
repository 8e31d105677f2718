/*
 * Binds a free-trial course row: title, first teacher's name, and that teacher's avatar, which
 * Glide loads and shows as the left drawable of the name view. The Glide target for each row is
 * stored as a tag on the name view, so the next bind can clear it before starting a new load.
 */
package com.app.wkzx.ui.adapter;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.wkzx.R;
import com.app.wkzx.bean.AuditionCourseBean;
import com.app.wkzx.utils.AppUtils;
import com.app.wkzx.utils.DisplayUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PublicClassAdapter extends BaseQuickAdapter<AuditionCourseBean.DataBean.ListBeanX, BaseViewHolder> {
    public PublicClassAdapter(int layoutResId, @Nullable List<AuditionCourseBean.DataBean.ListBeanX> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AuditionCourseBean.DataBean.ListBeanX item) {

        helper.addOnClickListener(R.id.tv_Entrance);
        helper.setText(R.id.tv_Title, item.getName());
        // The first teacher is read directly, so the teacher list must hold at least one entry or
        // get(0) throws.
        helper.setText(R.id.tv_Head, item.getTeacher().get(0).getName());
        TextView tvHead = helper.getView(R.id.tv_Head);
        Object previous = tvHead.getTag(R.id.tv_Head);
        // Clearing the earlier target stops a slow load for the row's previous item from landing
        // on the recycled view, and Glide then calls that target's onLoadCleared.
        if (previous instanceof CustomTarget) {
            Glide.with(mContext).clear((CustomTarget<?>) previous);
        }
        CustomTarget<Drawable> target = Glide.with(mContext).load(item.getTeacher().get(0).getImg())
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(new RequestOptions().transform(new FitCenter()))
                .into(new CustomTarget<Drawable>(DisplayUtils.dp2px(60), DisplayUtils.dp2px(60)) {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        // The current drawable gets bounds of the resource's minimum size because
                        // setCompoundDrawables uses existing bounds rather than intrinsic ones.
                        resource.getCurrent().setBounds(0, 0, resource.getMinimumWidth(), resource.getMinimumHeight());
                        ((TextView) helper.getView(R.id.tv_Head)).setCompoundDrawables(resource, null, null, null);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                        ((TextView) helper.getView(R.id.tv_Head)).setCompoundDrawables(null, null, null, null);
                    }
                });
        tvHead.setTag(R.id.tv_Head, target);
    }
}
