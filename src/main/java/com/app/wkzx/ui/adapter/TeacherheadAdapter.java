/*
 * Binds teacher entries given as pairs: the first value is the name shown as text, and the second
 * is the image source loaded by Glide. The image is center-cropped, cut to a circle at 60 dp and
 * set on the head image view. If loading fails, the bundled default head picture is used instead.
 */
package com.app.wkzx.ui.adapter;

import android.graphics.drawable.Drawable;
import android.util.Pair;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.app.wkzx.R;
import com.app.wkzx.utils.AppUtils;
import com.app.wkzx.utils.DisplayUtils;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TeacherheadAdapter extends BaseQuickAdapter<Pair<String, String>, BaseViewHolder> {

    public TeacherheadAdapter(int layoutResId, @Nullable List<Pair<String, String>> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@Nullable BaseViewHolder helper, Pair<String, String> item) {

        // item.first is the teacher name and item.second is the image source.
        helper.setText(R.id.tv_teacher_name, item.first);
        // A custom target is used instead of loading into the view directly, so both the success
        // and the failure path can set bounds and choose the drawable.
        ImageView imageView = helper.getView(R.id.iv_teacher_head);
        //老师头像
        com.bumptech.glide.Glide.with(mContext)
                .load(item.second)
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(new RequestOptions()
                        .transform(new CenterCrop(),
                                new CircleCrop())
                )
                .into(new CustomTarget<Drawable>(DisplayUtils.dp2px(60), DisplayUtils.dp2px(60)) {
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }

                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        // The loaded drawable is bounded to 56 dp, a little under the 60 dp it was
                        // loaded at.
                        resource.getCurrent().setBounds(0, 0, DisplayUtils.dp2px(56), DisplayUtils.dp2px(56));
                        imageView.setImageDrawable(resource);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        // Uses the same 56 dp bounds as a loaded picture, so a fallback row
                        // matches the others.
                        Drawable drawable =ContextCompat.getDrawable(mContext, R.mipmap.default_teacher_head);
                        drawable.setBounds(0, 0, DisplayUtils.dp2px(56), DisplayUtils.dp2px(56));
                        imageView.setImageDrawable(drawable);
                    }
                });
    }
}
