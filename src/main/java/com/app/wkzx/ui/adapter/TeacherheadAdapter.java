package com.app.wkzx.ui.adapter;

import android.graphics.drawable.Drawable;
import android.util.Pair;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.app.wkzx.R;
import com.app.wkzx.utils.AppUtils;
import com.bumptech.glide.load.r.d.l;
import com.bumptech.glide.load.r.d.n;
import com.bumptech.glide.load.r.f.c_2;
import com.bumptech.glide.q.h_2;
import com.bumptech.glide.q.l.e_2;
import com.bumptech.glide.q.m.f_2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Each item pairs a teacher name (first) with a head image path (second).
 */
public class TeacherheadAdapter extends BaseQuickAdapter<Pair<String, String>, BaseViewHolder> {

    public TeacherheadAdapter(int layoutResId, @Nullable List<Pair<String, String>> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@Nullable BaseViewHolder helper, Pair<String, String> item) {

        // The name comes from the pair's first value and the image path from its second.
        helper.setText(R.id.tv_teacher_name, item.first);
        ImageView imageView = helper.getView(R.id.iv_teacher_head);
        //老师头像
        com.bumptech.glide.c_2.D(mContext)
                .a(item.second)
                .E1(c_2.n())
                .k(new h_2()
                        .P0(new l(),
                                new n())
                )
                .g1(new e_2<Drawable>(AppUtils.floatDpToPx(60), AppUtils.floatDpToPx(60)) {
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }

                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable f_2<? super Drawable> transition) {
                        // Bounds are fixed at 56dp square whatever the image's own size, e.g. a
                        // 200x200 image still gets 56dp bounds.
                        resource.getCurrent().setBounds(0, 0, AppUtils.floatDpToPx(56), AppUtils.floatDpToPx(56));
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        // The default head gets the same fixed 56dp bounds as a loaded image.
                        Drawable drawable =ContextCompat.getDrawable(mContext, R.mipmap.default_teacher_head);
                        drawable.setBounds(0, 0, AppUtils.floatDpToPx(56), AppUtils.floatDpToPx(56));
                    }
                });
    }
}
