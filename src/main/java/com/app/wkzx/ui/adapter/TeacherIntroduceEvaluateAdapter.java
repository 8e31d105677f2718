/*
 * Binds review rows. Each row loads a circle-cropped picture into the head image view, sets the
 * name, time and review text views, and looks up the star rating bar. The values used are fixed in
 * convert rather than read from the item.
 */
package com.app.wkzx.ui.adapter;

import android.widget.ImageView;
import android.widget.RatingBar;

import androidx.annotation.Nullable;

import com.app.wkzx.R;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TeacherIntroduceEvaluateAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {
    public TeacherIntroduceEvaluateAdapter(int layoutResId, @Nullable List<Object> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        //图标
        com.bumptech.glide.Glide.with(mContext).load("").transition(DrawableTransitionOptions.withCrossFade()).apply(new RequestOptions().circleCrop()).into((ImageView) holder.getView(R.id.tv_Head));
        //姓名
        holder.setText(R.id.tv_Name,"");
        //时间
        holder.setText(R.id.tv_Time,"");
        //评价
        holder.setText(R.id.tv_Evaluate,"");

        RatingBar ratingBar = holder.getView(R.id.rb_Star);
    }
}
