/*
 * Binds reading-record rows: each bind clears the name and time texts, loads img_Icon through
 * Glide with a cross-fade, and registers the row's delete area for clicks.
 */
package com.app.wkzx.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.wkzx.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 阅读记录页面 adapter
 *
 */
public class ReadingRecordAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {


    public ReadingRecordAdapter(int layoutResId, @Nullable List<Object> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, Object item) {
        // Clicks on ll_Delete go to the adapter's item-child click listener, so the owning screen
        // decides what deleting does.
        holder.addOnClickListener(R.id.ll_Delete);

        holder.setText(R.id.tv_Name, "");
        holder.setText(R.id.tv_Time, "");


        Glide.with(mContext).load("").transition(DrawableTransitionOptions.withCrossFade()).into((ImageView) holder.getView(R.id.img_Icon));

    }
}
