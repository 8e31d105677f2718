/*
 * Fills each row of a placard list with the placard's content text, using the row layout the
 * caller passes in.
 */
package com.app.wkzx.ui.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.wkzx.R;
import com.app.wkzx.bean.AnncBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 直播公告列表 adapter: one row per placard, showing its content.
 */
public class AnncChatFragmentAdapter extends BaseQuickAdapter<AnncBean.AnncDataBean, BaseViewHolder> {

    public AnncChatFragmentAdapter(int layoutResId, @Nullable List<AnncBean.AnncDataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, AnncBean.AnncDataBean item) {
        // The row layout must contain tv_Annc_Content; only the content is shown, no other field
        // of the placard.
        helper.setText(R.id.tv_Annc_Content, item.getContent());
    }
}
