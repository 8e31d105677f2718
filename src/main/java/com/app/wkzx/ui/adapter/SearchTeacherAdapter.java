package com.app.wkzx.ui.adapter;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.app.wkzx.R;
import com.app.wkzx.bean.SearchTeacherBean;
import com.app.wkzx.utils.AppUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.r.d.l;
import com.bumptech.glide.load.r.d.n;
import com.bumptech.glide.load.r.f.c_2;
import com.bumptech.glide.q.h_2;
import com.bumptech.glide.q.l.e_2;
import com.bumptech.glide.q.m.f_2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Lists teacher search results. Each row shows the name, with the photo placed above it as the top
 * compound drawable of tv_Head.
 */
public class SearchTeacherAdapter extends BaseQuickAdapter<SearchTeacherBean.DataBean.TeacherListBean.ListBean, BaseViewHolder> {
    public SearchTeacherAdapter(int layoutResId, @Nullable List<SearchTeacherBean.DataBean.TeacherListBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, SearchTeacherBean.DataBean.TeacherListBean.ListBean item) {
        holder.setText(R.id.tv_Head,item.getName());
        holder.setText(R.id.tv_Intro,item.getDesc());
        // The photo loads into a custom target sized 60dp by 60dp in pixels, not into an
        // ImageView, because it ends up as a drawable on a TextView.
        Glide.with(mContext)
                .load(item.getImg())
                .transition(c_2.n())
                .apply(new h_2().P0(new l(),new n()))
                .into(new e_2<Drawable>(AppUtils.floatDpToPx(60),AppUtils.floatDpToPx(60)) {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable f_2<? super Drawable> transition) {
                        // setCompoundDrawables draws with the drawable's current bounds, so the
                        // bounds are set first. A drawable with empty bounds would not show.
                        resource.getCurrent().setBounds(0,0,resource.getMinimumWidth(),resource.getMinimumHeight());
                        TextView tvHead = (TextView) holder.getView(R.id.tv_Head);
                        tvHead.setCompoundDrawables(null,resource,null,null);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        // When loading fails, the default teacher head is shown instead, bounded
                        // the same way.
                        Drawable drawable = ContextCompat.getDrawable(mContext,R.mipmap.default_teacher_head);
                        drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
                        TextView tvHead = (TextView) holder.getView(R.id.tv_Head);
                        tvHead.setCompoundDrawables(null,drawable,null,null);
                    }

                    // Nothing is removed from tv_Head when the request is cleared.
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });
    }
}
