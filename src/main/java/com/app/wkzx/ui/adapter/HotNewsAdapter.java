/*
 * Feeds news entries into a BaseQuickAdapter list, one row per entry, and convert writes each
 * entry's name, creation time and image into the row. The constructor takes an untyped List, so
 * its elements must be NewsListBean.DataBean.ListBean or the cast into convert fails.
 */
package com.app.wkzx.ui.adapter;

import android.widget.ImageView;

import com.app.wkzx.R;
import com.app.wkzx.bean.NewsListBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 热点资讯适配器
 */
public class HotNewsAdapter extends BaseQuickAdapter<NewsListBean.DataBean.ListBean, BaseViewHolder> {

    public HotNewsAdapter(int layoutResId, List data) {
        super(layoutResId, data);


    }

    /**
     * Each news row shows its name, publish time and cover, as the item_new_type row does in search.
     */
    @Override
    protected void convert(BaseViewHolder helper, NewsListBean.DataBean.ListBean item) {

        helper.setText(R.id.tv_Name, item.getName());
        helper.setText(R.id.tv_Time, item.getCreated_at());
        // CenterCrop runs before RoundedCorners(5), so the corners are rounded on the
        // already-cropped image. The radius of 5 is in pixels.
        Glide.with(mContext).load(item.getImg()).transition(DrawableTransitionOptions.withCrossFade())
                .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(5)))
                .into((ImageView) helper.getView(R.id.img_Icon));

    }


}
