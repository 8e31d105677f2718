/*
 * Fills live-session rows with fixed content: the item objects are never read, so every row shows
 * the same title, three tags, time text, host name and avatar. Each bind rebuilds the tag views
 * and loads the avatar into a custom target that places it above the host name.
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
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class LiveAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {

    public LiveAdapter(int layoutResId, @Nullable List<Object> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        helper.setText(R.id.tv_Title, "直播标题直播标题直播标题");


        LinearLayout llTag = helper.getView(R.id.ll_Tag);
        // Rows are recycled, so the old tags are removed first; without this, each bind would add
        // three more.
        llTag.removeAllViews();

        for (int i = 0; i < 3; i++) {

            TextView tvTag = new TextView(mContext);
            // Padding is 15dp left and right and 2dp top and bottom, converted with
            // DisplayUtils.dp2px.
            tvTag.setPadding(DisplayUtils.dp2px(15), DisplayUtils.dp2px(2), DisplayUtils.dp2px(15), DisplayUtils.dp2px(2));

            LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);

            // Every tag after the first gets a 9dp left margin to space them apart.
            if (i != 0){
                layoutParams.setMargins(DisplayUtils.dp2px(9),0,0,0);
            }

            tvTag.setLayoutParams(layoutParams);

            tvTag.setText("呵呵");
            // setTextSize with one argument uses sp units, so the tags follow the user's font
            // scale.
            tvTag.setTextSize(12);
            tvTag.setGravity(Gravity.CENTER);
            tvTag.setTextColor(Color.parseColor("#2B4A65"));
            tvTag.setBackground(ContextCompat.getDrawable(mContext, R.drawable.tag_style));
            llTag.addView(tvTag);

        }

        helper.setText(R.id.tv_Date_Time, "9月21日 10：00-12：00");

        TextView tvHead = helper.getView( R.id.tv_Head);
        tvHead.setText("张三老师");

        // The image is center-cropped, then circle-cropped, and decoded at 60dp square for a
        // custom target rather than a view, so it can be used as a compound drawable.
        com.bumptech.glide.Glide.with(mContext)
                .load("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1571049995034&di=04acc25dc9509aa83c5e710f4de415cf&imgtype=0&src=http%3A%2F%2Fimg.zcool.cn%2Fcommunity%2F014e31554b4452000001bf720dfd81.jpg%401280w_1l_2o_100sh.jpg")
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(new RequestOptions().transform(new CenterCrop(), new CircleCrop()))
                .into(new CustomTarget<Drawable>(DisplayUtils.dp2px(60), DisplayUtils.dp2px(60)) {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        // setCompoundDrawables uses the drawable's existing bounds, so they are
                        // set here first. Without them the drawable has no size and is not drawn.
                        resource.getCurrent().setBounds(0, 0, resource.getMinimumWidth(), resource.getMinimumHeight());
                        tvHead.setCompoundDrawables( null,resource,null,null);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });
    }
}
