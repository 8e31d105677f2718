/*
 * Fills each recommended-class row with a fixed title, a fixed price and two rows of generated
 * views. convert empties ll_Tag and ll_Teacher_Head, then builds three tag TextViews and three
 * teacher TextViews, each teacher getting a circular avatar from a fixed remote image that Glide
 * attaches above the name when it arrives. Clearing first matters because rows are recycled and
 * every bind adds fresh views.
 */
package com.app.wkzx.ui.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.app.wkzx.R;
import com.app.wkzx.utils.AppUtils;
import com.app.wkzx.utils.DisplayUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class Recommend_Adapter extends BaseQuickAdapter<Object, BaseViewHolder> {


    public Recommend_Adapter(int layoutResId, @Nullable List<Object> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        holder.setText(R.id.tv_Recommend_Class_Title,"2019一级造价工程师土建工程全程护航班");

        //标签布局
        LinearLayout liearleaout1 = (LinearLayout) holder.getView(R.id.ll_Tag);
        // Without removeAllViews a recycled row would keep its earlier tags and grow by three more
        // on every bind.
        liearleaout1.removeAllViews();
        for (int i = 0; i < 3; i++) {
            //添加标签
            TextView textView = new TextView(mContext);
            //设置文本边距
            textView.setPadding(DisplayUtils.dp2px(15),DisplayUtils.dp2px(2),DisplayUtils.dp2px(15),DisplayUtils.dp2px(2));
            //设置左/上/右/下边距
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Only tags after the first get a dp2px(9) left margin, so the row starts flush with
            // the layout edge; tags 0, 1 and 2 get margins 0, 9dp and 9dp.
            if (i!=0) {
                layoutParams.setMargins(DisplayUtils.dp2px(9), 0, 0, 0);
            }
            textView.setLayoutParams(layoutParams);

            textView.setText("呵呵");
            // setTextSize with one argument uses sp units, so this is 12sp text.
            textView.setTextSize(12);
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(Color.parseColor("#2B4A65"));
            textView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.tag_style));
            liearleaout1.addView(textView);
        }

        //讲师头像
        LinearLayout liearleaout2 = (LinearLayout) holder.getView(R.id.ll_Teacher_Head);
        // Same recycling reason as ll_Tag: the old teacher cells are dropped before three new ones
        // are added.
        liearleaout2.removeAllViews();
        for (int i = 0; i < 3; i++) {
            //添加讲师头像
            TextView textView = new TextView(mContext);
            //设置左/上/右/下边距
            LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            //左右均分
            layoutParams1.weight = 1.0f;
            // With wrap-content width and weight 1.0 on all three cells, the leftover width of
            // ll_Teacher_Head is split equally among them.
            textView.setLayoutParams(layoutParams1);

            textView.setText("呵呵");
            textView.setTextSize(12);
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(Color.parseColor("#666666"));
            // The 6 is in pixels and is the gap between the avatar and the name.
            textView.setCompoundDrawablePadding(6);


            // The avatar is requested at dp2px(60) square, center-cropped then cut to a circle,
            // and delivered to a CustomTarget rather than an ImageView because it becomes a
            // compound drawable of the TextView.
            Glide.with(mContext).load("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1571049995034&di=04acc25dc9509aa83c5e710f4de415cf&imgtype=0&src=http%3A%2F%2Fimg.zcool.cn%2Fcommunity%2F014e31554b4452000001bf720dfd81.jpg%401280w_1l_2o_100sh.jpg")
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .apply(new RequestOptions().transform(new CenterCrop(), new CircleCrop()))
                    .into(new CustomTarget<Drawable>(DisplayUtils.dp2px(60), DisplayUtils.dp2px(60)) {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            // Bounds must be set before setCompoundDrawables, which uses them as
                            // they are; the top slot puts the avatar above the name.
                            resource.getCurrent().setBounds(0, 0, resource.getMinimumWidth(), resource.getMinimumHeight());
                            textView.setCompoundDrawables(null, resource, null, null);
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }
                    });


            // The cell is added at once, so the name is visible before the avatar finishes
            // loading.
            liearleaout2.addView(textView);
        }

        holder.setText(R.id.tv_Price,"¥5580元");
    }
}
