/*
 * Binds one grid of subject choices as check boxes. Each bind sets the checked state from the bean
 * and attaches a click handler that logs the choice and reports its id and name to the listener.
 * It also writes the name as the box's text and sets the box's width from setItemWidth.
 */
package com.app.wkzx.ui.adapter;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.Nullable;

import com.app.wkzx.R;
import com.app.wkzx.bean.SubjectBean;
import com.app.wkzx.utils.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SubjectItemAdapter extends BaseQuickAdapter<SubjectBean.DataBean.ListBeanX, BaseViewHolder> {

    private OnItemSelectListener listener;

    public void setListener(OnItemSelectListener listener) {
        this.listener = listener;
    }

    private int itemWidth;

    public void setItemWidth(int itemWidth) {
        this.itemWidth = itemWidth;
    }

    public SubjectItemAdapter(int layout, @Nullable List<SubjectBean.DataBean.ListBeanX> data) {
        super(layout, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, SubjectBean.DataBean.ListBeanX bean) {

        // The state is set in both branches because a recycled check box keeps whatever checked
        // state it last had.
        if (bean.isSelect()) ((CheckBox) holder.getView(R.id.cb_Name)).setChecked(true);
        else ((CheckBox) holder.getView(R.id.cb_Name)).setChecked(false);

        holder.getView(R.id.cb_Name).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.e(bean.getName());
                LogUtils.d(String.valueOf(bean.getId()));

                // The bean's select flag is not changed here, so the next bind shows whatever that
                // flag then holds, regardless of the on-screen toggle the tap caused.
                if (listener != null) {
                    listener.onItemSelected(bean.getId(), bean.getName());
                }
            }
        });
        holder.setText(R.id.cb_Name, bean.getName());
        // Until setItemWidth is called the field holds 0, and that is the width written here.
        holder.getView(R.id.cb_Name).getLayoutParams().width = itemWidth;

    }

    public interface OnItemSelectListener{
        void onItemSelected(int id,String name);
    }
}
