/*
 * Lists the goods of an order being paid for, with name, price, a divider between rows, an
 * optional tag, an expandable list of papers for package type 4, and an optional region-subject
 * label. The flag passed in decides whether the tag is shown; flag "1" also indents the title to
 * leave room for the tag.
 */
package com.app.wkzx.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.wkzx.R;
import com.app.wkzx.bean.OrderBean;
import com.app.wkzx.utils.AppUtils;
import com.app.wkzx.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class OrderPayActivityAdapter extends BaseQuickAdapter<OrderBean.DataBean.GoodsListBean, BaseViewHolder> {
   private String flag;
    public OrderPayActivityAdapter(int layoutResId, @Nullable List<OrderBean.DataBean.GoodsListBean> data,String flag) {
        super(layoutResId, data);
        this.flag = flag;
    }
    @Override
    protected void convert(@NonNull BaseViewHolder helper, OrderBean.DataBean.GoodsListBean item) {
        helper.setText(R.id.tv_Title, item.getName());
        // When flag is "1", the title is prefixed with two full-width spaces so it does not run
        // under the tag view shown on the next line.
        helper.setText(R.id.tv_Title,(flag!=null&&flag.equals("1")?"　　":"")+item.getName());
        helper.getView(R.id.tv_tag).setVisibility(flag!=null&&flag.equals("1")?View.VISIBLE:View.GONE);
        // The price is formatted by StringUtils.formatPrice before display.
        helper.setText(R.id.tv_Price, StringUtils.formatPrice(item.getPrice()));
        // Hides the divider only on the last row; with 3 items, position 2 hides it while 0 and 1
        // show it.
        boolean b = helper.getAdapterPosition() == (getData().size() - 1);
        helper.getView(R.id.item_line).setVisibility(b?View.GONE:View.VISIBLE);

        //套卷
        helper.getView(R.id.ll_expand).setVisibility(item.getPackage_type() == 4 ? View.VISIBLE : View.GONE);
        RecyclerView rv_child_course = helper.getView(R.id.rv_child_course);
        ImageView iv_up = helper.getView(R.id.iv_up);
        iv_up.setImageResource(item.isExpand() ? R.mipmap.ic_red_up : R.mipmap.ic_red_down);
        // Unlike the gift adapter, visibility here depends only on isExpand, not on whether the
        // paper list is empty.
        rv_child_course.setVisibility(item.isExpand() ? View.VISIBLE : View.GONE);
        if (item.getSimPaperListEntities() != null) {
            OrderExpandItemAdapter orderExpandItemAdapter = new OrderExpandItemAdapter(item.getSimPaperListEntities());
            rv_child_course.setLayoutManager(new LinearLayoutManager(mContext));
            rv_child_course.setAdapter(orderExpandItemAdapter);
        }
        // Expansion is handled by the adapter's child-click listener, not in this adapter.
        helper.addOnClickListener(R.id.ll_expand);
        // Shown only when the global flag is on and both values are non-empty. Region "R" and code
        // "123" give "R-123". Otherwise the view is hidden.
        if (AppUtils.showSubjectTitle && !StringUtils.isEmpty(item.getRegion_name()) && !StringUtils.isEmpty(item.getSubject_code())){
            helper.getView(R.id.tv_subject_code).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_subject_code,item.getRegion_name() +"-"+item.getSubject_code());
        } else {
            helper.getView(R.id.tv_subject_code).setVisibility(View.GONE);
        }
    }
}
