package com.app.wkzx.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.app.wkzx.R;
import com.app.wkzx.bean.MyLiveBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 我的直播 adapter: cover and name of each live class room, with a study button (tv_Study) whose
 * taps go to the child-click listener.
 */
public class MyLiveActivityAdapter extends BaseQuickAdapter<MyLiveBean.DataBean.ListBean, BaseViewHolder> {

    public MyLiveActivityAdapter(int layoutResId, @Nullable List<MyLiveBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyLiveBean.DataBean.ListBean item) {
        helper.addOnClickListener(R.id.tv_Study);
        Glide.with(mContext).load(item.getImg()).transition(DrawableTransitionOptions.withCrossFade()).into((ImageView) helper.getView(R.id.img_Icon));
        helper.setText(R.id.tv_Name, item.getName());
    }
}
