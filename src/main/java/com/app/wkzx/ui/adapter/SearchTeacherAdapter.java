/*
 * Binds search-result teacher rows with a name and description, and draws each teacher's photo as
 * the top compound drawable of the tv_Head text view rather than in an ImageView. A CustomTarget
 * is not tied to a view, so each bind clears the request stored in the view's tag, starts a new
 * one, and stores the new target back in that tag. This keeps a recycled row from receiving a
 * photo meant for the item it showed before.
 */
package com.app.wkzx.ui.adapter;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.app.wkzx.R;
import com.app.wkzx.bean.SearchTeacherBean;
import com.app.wkzx.utils.AppUtils;
import com.app.wkzx.utils.DisplayUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SearchTeacherAdapter extends BaseQuickAdapter<SearchTeacherBean.DataBean.TeacherListBean.ListBean, BaseViewHolder> {
    public SearchTeacherAdapter(int layoutResId, @Nullable List<SearchTeacherBean.DataBean.TeacherListBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, SearchTeacherBean.DataBean.TeacherListBean.ListBean item) {
        holder.setText(R.id.tv_Head,item.getName());
        holder.setText(R.id.tv_Intro,item.getDesc());
        TextView headView = (TextView) holder.getView(R.id.tv_Head);
        // The tag is keyed by the view's own id. Whatever an earlier bind stored there is the only
        // handle on that bind's still-running request.
        Object previous = headView.getTag(R.id.tv_Head);
        if (previous instanceof CustomTarget) {
            Glide.with(mContext).clear((CustomTarget<?>) previous);
        }
        // The target asks Glide for a 60dp by 60dp resource; CenterCrop fills that square and
        // CircleCrop then cuts it to a circle.
        CustomTarget<Drawable> target = Glide.with(mContext)
                .load(item.getImg())
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(new RequestOptions().transform(new CenterCrop(),new CircleCrop()))
                .into(new CustomTarget<Drawable>(DisplayUtils.dp2px(60),DisplayUtils.dp2px(60)) {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        // setCompoundDrawables draws nothing for a drawable without bounds, so
                        // bounds are set from the drawable's minimum size before it is attached.
                        resource.getCurrent().setBounds(0,0,resource.getMinimumWidth(),resource.getMinimumHeight());
                        TextView tvHead = (TextView) holder.getView(R.id.tv_Head);
                        tvHead.setCompoundDrawables(null,resource,null,null);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        // On failure the default head image goes in the same top position, with
                        // its bounds set the same way.
                        Drawable drawable = ContextCompat.getDrawable(mContext,R.mipmap.default_teacher_head);
                        drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
                        TextView tvHead = (TextView) holder.getView(R.id.tv_Head);
                        tvHead.setCompoundDrawables(null,drawable,null,null);
                    }

                    // The photo is removed from tv_Head when the request is cleared.
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                        TextView tvHead = (TextView) holder.getView(R.id.tv_Head);
                        tvHead.setCompoundDrawables(null,null,null,null);
                    }
                });
        // Stored so that the next bind of this view can cancel this request before it starts its
        // own.
        headView.setTag(R.id.tv_Head, target);
    }
}
