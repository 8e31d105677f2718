/*
 * Binds subject groups, each with a name and a three-column grid of choices built from a new
 * SubjectItemAdapter. The item width set on this adapter is copied into every child adapter. This
 * adapter also registers itself as each child's selection listener, so a tap on any choice in any
 * group reaches the one OnSubjectSelectListener with that choice's id and name.
 */
package com.app.wkzx.ui.adapter;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.wkzx.R;
import com.app.wkzx.bean.SubjectBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SubjectAdapter extends BaseQuickAdapter<SubjectBean.DataBean, BaseViewHolder>
        implements SubjectItemAdapter.OnItemSelectListener {

    private OnSubjectSelectListener listener;
    private int itemWidth;
    public SubjectAdapter(int layout, @Nullable List<SubjectBean.DataBean> data) {
        super(layout, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, SubjectBean.DataBean item) {
        holder.setText(R.id.tv_Name, item.getName());
        RecyclerView recyclerView = holder.getView(R.id.rv_Subject_Name);
        SubjectItemAdapter adapter = new SubjectItemAdapter(R.layout.subject_record, item.getList());
        // The width is copied at bind time, so setItemWidth has to run before rows are bound. A
        // width changed later reaches only grids built after the change.
        adapter.setItemWidth(itemWidth);
        adapter.setListener(this);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onItemSelected(int id ,String name) {
        if (null != listener)
            listener.onSubjectSelected(id, name);
    }

    public void setListener(OnSubjectSelectListener listener) {
        this.listener = listener;
    }

    public void setItemWidth(int itemWidth) {
        this.itemWidth = itemWidth;
    }

    public interface OnSubjectSelectListener{
        void onSubjectSelected(int id, String name);
    }

}
