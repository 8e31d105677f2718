/*
 * Shows one image per string in the list, each loaded by Glide, with a delete button per item
 * whose click is passed to the adapter's child-click listener.
 */
package com.app.wkzx.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.wkzx.R;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class OpinionPictureAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public OpinionPictureAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        helper.addOnClickListener(R.id.img_Delete);
        // Each string is given to Glide as the image source, so it may be a URL or local path as
        // Glide accepts.
        Glide.with(mContext).load(item).into((ImageView) helper.getView(R.id.img_Opinion));
    }

}
