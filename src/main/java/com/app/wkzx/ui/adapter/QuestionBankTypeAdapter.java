/*
 * Shows each question-bank category as a title plus an icon image that Glide loads from the item's
 * image address.
 */
package com.app.wkzx.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.wkzx.R;
import com.app.wkzx.bean.TypeListBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class QuestionBankTypeAdapter extends BaseQuickAdapter<TypeListBean.DataBean, BaseViewHolder> {
    public QuestionBankTypeAdapter(int layoutResId, @Nullable List<TypeListBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, TypeListBean.DataBean item) {
        helper.setText(R.id.tv_Title, item.getName());

        // Glide ties the request to mContext's lifecycle, and loading into the row's ImageView
        // replaces any earlier request for that view, so a recycled row's old load cannot
        // overwrite the new icon; the new image cross-fades in.
        Glide.with(mContext).load(item.getImg()).transition(DrawableTransitionOptions.withCrossFade())
                .into((ImageView) helper.getView(R.id.img_Icon));
    }
}
