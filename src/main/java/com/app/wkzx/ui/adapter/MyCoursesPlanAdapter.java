package com.app.wkzx.ui.adapter;

import androidx.annotation.Nullable;

import com.app.wkzx.R;
import com.app.wkzx.bean.MyCurriculumBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 添加计划: my courses to plan for. One class room name per row with a check box (cb_Select) that
 * shows the bean's select flag; its taps go to the child-click listener.
 */
public class MyCoursesPlanAdapter extends BaseQuickAdapter<MyCurriculumBean.DataBean.ListBean, BaseViewHolder> {

    public MyCoursesPlanAdapter(int layoutResId, @Nullable List<MyCurriculumBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCurriculumBean.DataBean.ListBean item) {
        helper.addOnClickListener(R.id.cb_Select);
        helper.setText(R.id.tv_Title, item.getClassroom_name());
        helper.setChecked(R.id.cb_Select, item.isSelect());
    }
}
