package com.app.wkzx.ui.adapter;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.wkzx.R;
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

public class MenuAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {
    public MenuAdapter(int layoutResId, @Nullable List<Object> data) {
        super(layoutResId, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // The item is never read, so every row gets the same text and the same image request.
        helper.setText(R.id.tv_Menu_Name,"");
        Glide.with(mContext).load("").transition(c_2.n()).apply(new h_2().P0(new n(), new l()))
                .into(new e_2<Drawable>(AppUtils.floatDpToPx(60), AppUtils.floatDpToPx(60)) {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable f_2<? super Drawable> transition) {
                        // Bounds are set before attaching, because setCompoundDrawables does not
                        // measure the drawable. The image sits above the label.
                        resource.getCurrent().setBounds(0,0,resource.getMinimumWidth(),resource.getMinimumHeight());
                        ((TextView)helper.getView(R.id.tv_Menu_Name)).setCompoundDrawables(null,resource,null,null);
                    }
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });
    }
}
