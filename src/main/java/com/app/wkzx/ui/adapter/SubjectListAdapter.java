/*
 * Binds subject rows as a name whose colour marks selection: selected items use subjectColor and
 * all others use txt_666666.
 */
package com.app.wkzx.ui.adapter;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.app.wkzx.R;
import com.app.wkzx.bean.SubjectListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SubjectListAdapter extends BaseQuickAdapter<SubjectListBean.DataBean, BaseViewHolder> {
    public SubjectListAdapter(int layoutResId, @androidx.annotation.Nullable List<SubjectListBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SubjectListBean.DataBean item) {
        helper.setText(R.id.tv_Name,item.getName());
        // Setting the colour in both branches stops a recycled row from showing the previous
        // item's highlight. Because the flag lives on the bean, the colour only changes when the
        // row is bound again.
        if (item.isSelect()){
            helper.setTextColor(R.id.tv_Name, ContextCompat.getColor(mContext,R.color.subjectColor));
        }else{
            helper.setTextColor(R.id.tv_Name,ContextCompat.getColor(mContext, R.color.txt_666666));
        }
    }
}
