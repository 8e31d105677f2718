/*
 * Lists an order's goods by name and, under each item that has gifts, shows a section that lists
 * each gift's name on its own line. When an item has no gifts, the section is hidden.
 */
package com.app.wkzx.ui.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.wkzx.R;
import com.app.wkzx.bean.OrderBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class OrderDetailsAdapter extends BaseQuickAdapter<OrderBean.DataBean.GoodsListBean, BaseViewHolder> {
    public OrderDetailsAdapter(int layoutResId, @Nullable List<OrderBean.DataBean.GoodsListBean> data) {
        super(layoutResId, data);
    }
    @Override
    protected void convert(@NonNull BaseViewHolder helper, OrderBean.DataBean.GoodsListBean item) {
        helper.setText(R.id.tv_Title, item.getName());
        // Visibility is set in both branches because recycled rows may keep the previous item's
        // state.
        if (item.getGift_list() != null && item.getGift_list().size() > 0) {
            helper.getView(R.id.ll_Premium).setVisibility(View.VISIBLE);
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < item.getGift_list().size(); i++) {

                // Uses the gift's name, falling back to its gift name when the name is null. For
                // example, gifts "A" and "B" produce "A\nB\n".
                sb.append( item.getGift_list().get(i).getName() != null ? item.getGift_list().get(i).getName() : item.getGift_list().get(i).getGift_name());
                sb.append("\n"); // 换行分隔每个标题
            }
            helper.setText(R.id.tv_Premium, sb.toString());
        }else {
            helper.getView(R.id.ll_Premium).setVisibility(View.GONE);
        }
    }
}
