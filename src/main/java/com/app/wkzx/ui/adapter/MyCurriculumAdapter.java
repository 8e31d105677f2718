package com.app.wkzx.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.app.wkzx.R;
import com.app.wkzx.bean.MyCurriculumBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 我的课程 adapter: cover, class room name and the days left, with a start button whose taps go to
 * the child-click listener. Zero days left reads as expired, as the start button treats it.
 */
public class MyCurriculumAdapter extends BaseQuickAdapter<MyCurriculumBean.DataBean.ListBean, BaseViewHolder> {

    public MyCurriculumAdapter(int layoutResId, @Nullable List<MyCurriculumBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCurriculumBean.DataBean.ListBean item) {
        helper.addOnClickListener(R.id.tv_Start);
        Glide.with(mContext).load(item.getImg()).transition(DrawableTransitionOptions.withCrossFade()).into((ImageView) helper.getView(R.id.img_Cover));
        helper.setText(R.id.tv_Title, item.getClassroom_name());
        helper.setText(R.id.tv_Remaining_Days, item.getRemaining_days() == 0 ? "已过期" : "剩余" + item.getRemaining_days() + "天");
    }
}
