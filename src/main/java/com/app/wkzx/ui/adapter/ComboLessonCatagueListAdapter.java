package com.app.wkzx.ui.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.wkzx.R;
import com.app.wkzx.bean.NewComboDetailBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 套餐课程目录 (flat list): one row per course of the class room. The play label shows only when
 * the class room is paid (paid_status "1"), as in the lesson sheet.
 */
public class ComboLessonCatagueListAdapter extends BaseQuickAdapter<NewComboDetailBean.DataBean.ClassRoomBean.CourseBean, BaseViewHolder> {

    private final String paidStatus;

    public ComboLessonCatagueListAdapter(int layoutResId, @Nullable List<NewComboDetailBean.DataBean.ClassRoomBean.CourseBean> data, String paidStatus) {
        super(layoutResId, data);
        this.paidStatus = paidStatus;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, NewComboDetailBean.DataBean.ClassRoomBean.CourseBean item) {
        helper.setText(R.id.tv_lesson_name, item.getName());
        helper.setGone(R.id.tv_Play, "1".equals(paidStatus));
    }
}
