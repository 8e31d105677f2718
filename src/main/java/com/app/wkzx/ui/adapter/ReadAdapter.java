/*
 * Binds each row of a BaseQuickAdapter list: convert clears the title, date/time and author texts,
 * loads img_Icon through Glide with a cross-fade, and loads a second image that is cropped to a
 * circle and set as the left drawable of tv_Author once it arrives.
 */
package com.app.wkzx.ui.adapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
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
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ReadAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {

    /**
     * layoutResId is the row layout BaseQuickAdapter inflates for each item; the data list is
     * annotated as nullable.
     */
    public ReadAdapter(int layoutResId, @Nullable List<Object> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder holder, Object item) {
        holder.setText(R.id.tv_Title,"");
        holder.setText(R.id.tv_Date_Time,"");
        holder.setText(R.id.tv_Author,"");


        // Loading into the ImageView lets Glide cancel any earlier request tied to that view, so a
        // recycled row does not end up with an older image.
        Glide.with(mContext).load("").transition(DrawableTransitionOptions.withCrossFade()).into((ImageView) holder.getView(R.id.img_Icon));

        // The CustomTarget asks for a dp2px(21) by dp2px(21) image; CenterCrop fills that square
        // before CircleCrop cuts it round.
        Glide.with(mContext).load("").transition(DrawableTransitionOptions.withCrossFade()).apply(new RequestOptions().transform(new CenterCrop(), new CircleCrop())).into(new CustomTarget<Drawable>(DisplayUtils.dp2px(21), DisplayUtils.dp2px(21)) {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                // setCompoundDrawables draws with the drawable's own bounds, so they are set to
                // its minimum size first; without them the author image may not appear.
                resource.getCurrent().setBounds(0, 0, resource.getMinimumWidth(), resource.getMinimumHeight());
                ((TextView) holder.getView(R.id.tv_Author)).setCompoundDrawables(resource, null, null, null);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }
        });

    }
}
