/*
 * Binds menu cells: clears the name text, then loads an image through Glide with a cross-fade and
 * a circle crop into a 60dp custom target and places it above the text as a top compound drawable.
 */
package com.app.wkzx.ui.adapter;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.wkzx.R;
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

public class MenuAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {
    public MenuAdapter(int layoutResId, @Nullable List<Object> data) {
        super(layoutResId, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        helper.setText(R.id.tv_Menu_Name,"");
        // Delivered to a CustomTarget instead of an ImageView, so the image can be attached to the
        // TextView as a compound drawable.
        Glide.with(mContext).load("").transition(DrawableTransitionOptions.withCrossFade()).apply(new RequestOptions().transform(new CircleCrop(), new CenterCrop()))
                .into(new CustomTarget<Drawable>(DisplayUtils.dp2px(60), DisplayUtils.dp2px(60)) {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        // Bounds are set to the resource's minimum size because
                        // setCompoundDrawables draws with the bounds the drawable already has.
                        resource.getCurrent().setBounds(0,0,resource.getMinimumWidth(),resource.getMinimumHeight());
                        ((TextView)helper.getView(R.id.tv_Menu_Name)).setCompoundDrawables(null,resource,null,null);
                    }
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });
    }
}
