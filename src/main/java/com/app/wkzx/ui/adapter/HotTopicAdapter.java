/*
 * Shows a list of ExaminationPaperListBean entries, where each row displays only the entry's name.
 * The constructor's list becomes the adapter's data.
 */
package com.app.wkzx.ui.adapter;

import androidx.annotation.Nullable;

import com.app.wkzx.R;
import com.app.wkzx.bean.ExaminationPaperListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 热点话题classbean // BaseQuickAdapter<要绑定的数据实体类, BaseViewHolder>
 */
public class HotTopicAdapter extends BaseQuickAdapter<ExaminationPaperListBean, BaseViewHolder> {


    public HotTopicAdapter(int layoutResId, @Nullable List<ExaminationPaperListBean> data) {
        super(layoutResId, data);

    }

    /**
     * tv_Name is the only view set, so every other view in a recycled row keeps what its layout
     * defines.
     */
    @Override
    protected void convert(BaseViewHolder helper, ExaminationPaperListBean item) {

        helper.setText(R.id.tv_Name, item.getName());


    }
}
