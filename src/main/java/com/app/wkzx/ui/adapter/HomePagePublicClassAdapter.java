/*
 * Binds one public-class entry per row of a BaseQuickAdapter list. The constructor's list becomes
 * the adapter's data, and convert fills each recycled row with that entry's cover image and name.
 */
package com.app.wkzx.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.app.wkzx.R;
import com.app.wkzx.bean.TrialVideoBean;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 公开课适配器
 */
public class HomePagePublicClassAdapter extends BaseQuickAdapter<TrialVideoBean.DataBean.ListBean, BaseViewHolder> {


    public HomePagePublicClassAdapter(int layoutResId, @Nullable List<TrialVideoBean.DataBean.ListBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, TrialVideoBean.DataBean.ListBean item) {

        // Glide loads the cover asynchronously, so it can appear after the name is already shown.
        // The image fades in and is center-cropped to fill img_Class_Icon.
        com.bumptech.glide.Glide.with(mContext)
                .load(item.getImg())
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(new RequestOptions().transform(new CenterCrop()))
                .into((ImageView) helper.getView(R.id.img_Class_Icon));


        helper.setText(R.id.tv_Class_Name, item.getName());


    }


}
