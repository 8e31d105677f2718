/*
 * Binds each course package card with its name, subject and sign-up count, plus up to three tag
 * chips and up to three teacher entries with avatars. It also shows the current price and the
 * original price struck through. Tag chips and teacher entries are built as new TextViews on every
 * bind after the containers are cleared. Teacher avatars load asynchronously through Glide into
 * each TextView's top drawable, with a default head image on failure. When the teacher list has
 * fewer than three entries, a blank spacer takes part of the row's leftover width.
 */
package com.app.wkzx.ui.adapter;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.app.wkzx.R;
import com.app.wkzx.bean.ComboPackageBean;
import com.app.wkzx.utils.AppUtils;
import com.app.wkzx.utils.DisplayUtils;
import com.app.wkzx.utils.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CourseCenterAdapter extends BaseQuickAdapter<ComboPackageBean.DataBean.ListBean, BaseViewHolder> {

    public CourseCenterAdapter(int layoutResId, @Nullable List<ComboPackageBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ComboPackageBean.DataBean.ListBean item) {
        helper.setText(R.id.tv_Recommend_Class_Title, item.getName());
        helper.setText(R.id.tv_Type_Tag, item.getSubject_name());
        // The count is concatenated as returned, so 25 gives 25人已报名.
        helper.setText(R.id.tv_Apply, item.getNumber() + "人已报名");

        LinearLayout mLlTag = helper.getView(R.id.ll_Tag);
        // Clearing is needed because the LinearLayout belongs to a recycled holder and would
        // otherwise pile up chips from earlier items.
        mLlTag.removeAllViews();
        item.getTag();
        // At most three chips are built. With five tags only the first three appear, and with two
        // tags both do. getTag must not return null.
        if (item.getTag().size() >= 3) {
            for (int i = 0; i < item.getTag().subList(0, 3).size(); i++) {
                TextView tvName = new TextView(mContext);
                // Chip padding is 6dp left and right and 2dp top and bottom, converted to pixels
                // for the screen density.
                tvName.setPadding(DisplayUtils.dp2px(6f), DisplayUtils.dp2px(2f), DisplayUtils.dp2px(6f), DisplayUtils.dp2px(2f));
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // Only chips after the first get a 10dp left margin, so the row starts flush and
                // the chips are spaced evenly.
                if (i != 0) {
                    layoutParams.setMargins(DisplayUtils.dp2px(10f), 0, 0, 0);
                }
                tvName.setLayoutParams(layoutParams);
                tvName.setText(item.getTag().get(i).getTag_name());
                // With one argument setTextSize uses scaled pixels, so this is 10sp.
                tvName.setTextSize(10);
                tvName.setGravity(Gravity.CENTER);
                tvName.setTextColor(Color.parseColor("#2B4A65"));
                Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.tag_style);
                tvName.setBackground(drawable);
                mLlTag.addView(tvName);
            }
        } else {
            // This is the same chip building for fewer than three tags, where every tag gets a
            // chip and an empty list adds none.
            for (int i = 0; i < item.getTag().size(); i++) {
                TextView tvName = new TextView(mContext);
                tvName.setPadding(DisplayUtils.dp2px(6f), DisplayUtils.dp2px(2f), DisplayUtils.dp2px(6f), DisplayUtils.dp2px(2f));
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                if (i != 0) {
                    layoutParams.setMargins(DisplayUtils.dp2px(10f), 0, 0, 0);
                }
                tvName.setLayoutParams(layoutParams);
                tvName.setText(item.getTag().get(i).getTag_name());
                tvName.setTextSize(10);
                tvName.setGravity(Gravity.CENTER);
                tvName.setTextColor(Color.parseColor("#2B4A65"));
                Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.tag_style);
                tvName.setBackground(drawable);
                mLlTag.addView(tvName);
            }
        }


        LinearLayout mLlTeacherHead = helper.getView(R.id.ll_Teacher_Head);
        // This is cleared for the same reason as the tag row, and the teacher list must not be
        // null.
        mLlTeacherHead.removeAllViews();
        // Teachers are capped at three. In this branch no spacer is added.
        if (item.getTeacher().size() >= 3) {
            for (int i = 0; i < item.getTeacher().subList(0, 3).size(); i++) {
                final TextView tvName = new TextView(mContext);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
                // Each teacher entry has weight 1, so the entries share the row's leftover width
                // equally.
                tvName.setLayoutParams(layoutParams);
                // The margin is set after the params are attached, which still works because the
                // TextView holds this same params object and has not been laid out yet.
                layoutParams.setMargins(0, 0, DisplayUtils.dp2px(8f), 0);
                tvName.setText(item.getTeacher().get(i).getName());
                tvName.setTextSize(12);
                tvName.setGravity(Gravity.CENTER);
                tvName.setTextColor(Color.parseColor("#666666"));
                // This padding is in pixels, not dp, so the gap between avatar and name is 6
                // pixels at any density.
                tvName.setCompoundDrawablePadding(6);

                // Glide sizes the image to a 38dp square, center-crops it, clips it to a circle
                // and fades it in. The custom target places the result as the TextView's top
                // compound drawable.
                Glide.with(mContext).load(item.getTeacher().get(i).getAvatar()).transition(DrawableTransitionOptions.withCrossFade()).apply(new RequestOptions().transforms(new CenterCrop(), new CircleCrop())).into(new CustomTarget<Drawable>(DisplayUtils.dp2px(38f), DisplayUtils.dp2px(38f)) {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        // Bounds are set from the drawable's minimum size, since
                        // setCompoundDrawables does not size the drawable itself.
                        resource.getCurrent().setBounds(0, 0, resource.getMinimumWidth(), resource.getMinimumHeight());
                        tvName.setCompoundDrawables(null, resource, null, null);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        // On failure the bundled default head goes into the same top slot, with
                        // bounds set for the same reason.
                        Drawable drawable = ContextCompat.getDrawable(mContext, R.mipmap.default_teacher_head);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());// 设置边界
                        tvName.setCompoundDrawables(null, drawable, null, null);
                    }

                    // Nothing is done when Glide clears the request, so the TextView keeps
                    // whatever drawable it last received.
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });
                mLlTeacherHead.addView(tvName);
            }
        } else {
            // The entries are built the same way for zero, one or two teachers, and a spacer
            // follows.
            for (int i = 0; i < item.getTeacher().size(); i++) {

                final TextView tvName = new TextView(mContext);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
                tvName.setLayoutParams(layoutParams);
                layoutParams.setMargins(0, 0, DisplayUtils.dp2px(8f), 0);
                tvName.setText(item.getTeacher().get(i).getName());
                tvName.setTextSize(12);
                tvName.setGravity(Gravity.CENTER);
                tvName.setTextColor(Color.parseColor("#666666"));
                tvName.setCompoundDrawablePadding(6);

                Glide.with(mContext).load(item.getTeacher().get(i).getAvatar()).transition(DrawableTransitionOptions.withCrossFade()).apply(new RequestOptions().transforms(new CenterCrop(), new CircleCrop())).into(new CustomTarget<Drawable>(DisplayUtils.dp2px(38f), DisplayUtils.dp2px(38f)) {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        resource.getCurrent().setBounds(0, 0, resource.getMinimumWidth(), resource.getMinimumHeight());
                        tvName.setCompoundDrawables(null, resource, null, null);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        Drawable drawable = ContextCompat.getDrawable(mContext, R.mipmap.default_teacher_head);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());// 设置边界
                        tvName.setCompoundDrawables(null, drawable, null, null);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });
                mLlTeacherHead.addView(tvName);

            }
            // 老师不足三位时用空白占位
            if (mLlTeacherHead.getChildCount() == 1) {
                // With one teacher the spacer has weight 2 against the teacher's weight 1, so it
                // takes two thirds of the leftover width. Its text width is set to 80dp.
                TextView textView = new TextView(mContext);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 2);
                textView.setWidth(DisplayUtils.dp2px(80f));
                textView.setLayoutParams(params);
                mLlTeacherHead.addView(textView);
            } else {
                // With zero or two teachers the spacer has weight 1 and an 80dp-free 40dp width.
                // With two teachers it takes one third of the leftover width, beside the two
                // entries of weight 1.
                TextView textView = new TextView(mContext);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
                textView.setWidth(DisplayUtils.dp2px(40f));
                textView.setLayoutParams(params);
                mLlTeacherHead.addView(textView);
            }
        }
        // The current price goes through StringUtils.formatPrice, while the original price below
        // is only prefixed with ¥.
        helper.setText(R.id.tv_Price, StringUtils.formatPrice(item.getNow_price()));
        TextView tvOldPrice = helper.getView(R.id.tv_old_price);
        tvOldPrice.setText("¥" + item.getPrice());
        // setFlags replaces all paint flags, so anti-aliasing is named again alongside the
        // strike-through.
        tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

    }

}
