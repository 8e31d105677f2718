/*
 * Binds learning-record cards: each row's ll_Record gets a right margin chosen by its position,
 * then the image and name from the LearningRecordBean list item are shown.
 */
package com.app.wkzx.ui.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.app.wkzx.R;
import com.app.wkzx.bean.LearningRecordBean;
import com.app.wkzx.utils.AppUtils;
import com.app.wkzx.utils.DisplayUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class RecordAdapter extends BaseQuickAdapter<LearningRecordBean.DataBean.ListBean, BaseViewHolder> {

    public RecordAdapter(int layoutResId, @Nullable List<LearningRecordBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LearningRecordBean.DataBean.ListBean item) {
        // Every row after the first gets a 9dp right margin; the first row gets none.
        int i = helper.getLayoutPosition() - getHeaderLayoutCount();
        // The ViewGroup.LayoutParams constructor copies only width and height, so any margins from
        // the layout file are replaced by the ones set next.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(helper.getView(R.id.ll_Record).getLayoutParams());
        lp.setMargins(0, 0, i != 0 ? DisplayUtils.dp2px(9) : 0, 0);
        helper.getView(R.id.ll_Record).setLayoutParams(lp);

        Glide.with(mContext).load(item.getImg()).transition(DrawableTransitionOptions.withCrossFade()).into((ImageView) helper.getView(R.id.img_Icon));
        helper.setText(R.id.tv_Title,item.getName());
    }
}
