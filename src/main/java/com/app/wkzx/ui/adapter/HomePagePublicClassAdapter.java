package com.app.wkzx.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.app.wkzx.R;
import com.app.wkzx.bean.TrialVideoBean;
import com.bumptech.glide.load.r.d.l;
import com.bumptech.glide.load.r.f.c_2;
import com.bumptech.glide.q.h_2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 公开课适配器
 */
public class HomePagePublicClassAdapter extends BaseQuickAdapter<TrialVideoBean.DataBean.ListBean, BaseViewHolder> {


    /**
     * data may be null; the base adapter then starts from an empty list.
     */
    public HomePagePublicClassAdapter(int layoutResId, @Nullable List<TrialVideoBean.DataBean.ListBean> data) {
        super(layoutResId, data);

    }

    /**
     * Binds one public-class row: the image from getImg() into img_Class_Icon, then the name into
     * tv_Class_Name.
     */
    @Override
    protected void convert(BaseViewHolder helper, TrialVideoBean.DataBean.ListBean item) {

        com.bumptech.glide.c_2.D(mContext)
                .a(item.getImg())
                .E1(c_2.n())
                .k(new h_2().K0(new l()))
                .j1((ImageView) helper.getView(R.id.img_Class_Icon));


        helper.setText(R.id.tv_Class_Name, item.getName());


    }


}
