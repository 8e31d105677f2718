/*
 * Shows an order's gifts by name. A gift whose package type is the string "4" gets an expand row
 * with an up or down arrow and a nested list of papers. Clicks on the expand row go to the
 * adapter's child-click listener, which is expected to flip isExpand and rebind the row.
 */
package com.app.wkzx.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.wkzx.R;
import com.app.wkzx.bean.OrderBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class OrderGiftAdapter extends BaseQuickAdapter<OrderBean.DataBean.GoodsListBean.GiftListBean, BaseViewHolder> {
    public OrderGiftAdapter() {
        super(R.layout.adapter_order_gift);
    }
    @Override
    protected void convert(@NonNull BaseViewHolder helper, OrderBean.DataBean.GoodsListBean.GiftListBean item) {
        helper.setText(R.id.tv_name,item.getName());
        //如果为赠送套卷时
        helper.getView(R.id.ll_expand).setVisibility( item.getPackage_type() != null&& item.getPackage_type().equals("4")  ? View.VISIBLE : View.GONE);
        RecyclerView rv_child_course = helper.getView(R.id.rv_child_course);
        ImageView iv_up = helper.getView(R.id.iv_up);
        iv_up.setImageResource(item.isExpand() ? R.mipmap.ic_red_up : R.mipmap.ic_red_down);
        // The nested list appears only when the gift is expanded and has at least one paper, so an
        // expanded gift with an empty list shows nothing.
        rv_child_course.setVisibility((item.isExpand() && item.getSimPaperListEntities() != null && item.getSimPaperListEntities().size() > 0) ? View.VISIBLE : View.GONE);
        if (item.getSimPaperListEntities() != null) {
            // A new nested adapter and layout manager are set on every bind, so the child list
            // always reflects this gift's papers after recycling.
            OrderExpandItemAdapter orderExpandItemAdapter = new OrderExpandItemAdapter(item.getSimPaperListEntities());
            rv_child_course.setLayoutManager(new LinearLayoutManager(mContext));
            rv_child_course.setAdapter(orderExpandItemAdapter);
        }
        helper.addOnClickListener(R.id.ll_expand);
    }
}
