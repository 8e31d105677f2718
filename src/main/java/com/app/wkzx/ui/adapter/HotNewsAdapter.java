package com.app.wkzx.ui.adapter;

import com.app.wkzx.R;
import com.app.wkzx.bean.NewsListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 热点资讯适配器
 */
public class HotNewsAdapter extends BaseQuickAdapter<NewsListBean.DataBean.ListBean, BaseViewHolder> {

    /**
     * data is a raw List, so its elements must be NewsListBean.DataBean.ListBean or binding fails
     * with a cast error.
     */
    public HotNewsAdapter(int layoutResId, List data) {
        super(layoutResId, data);


    }

    /**
     * Each news row shows only its name in tv_Name.
     */
    @Override
    protected void convert(BaseViewHolder helper, NewsListBean.DataBean.ListBean item) {

        helper.setText(R.id.tv_Name, item.getName());

    }


}
