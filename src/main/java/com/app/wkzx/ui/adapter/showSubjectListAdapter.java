package com.app.wkzx.ui.adapter;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.app.wkzx.R;
import com.app.wkzx.bean.CourseSubjectBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Subject names for the subject dropdowns. The row whose name equals selectedName is drawn in
 * subjectColor, the others in txt_666666; with no selected name every row is plain.
 */
public class showSubjectListAdapter extends BaseQuickAdapter<CourseSubjectBean, BaseViewHolder> {

    private String selectedName;

    public showSubjectListAdapter(int layoutResId, @Nullable List<CourseSubjectBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseSubjectBean item) {
        helper.setText(R.id.tv_Name, item.getName());
        boolean selected = selectedName != null && selectedName.equals(item.getName());
        helper.setTextColor(R.id.tv_Name, ContextCompat.getColor(mContext, selected ? R.color.subjectColor : R.color.txt_666666));
    }

    public void setSelectedName(String selectedName) {
        this.selectedName = selectedName;
    }
}
