package com.app.wkzx.ui.adapter;

import androidx.annotation.Nullable;

import com.app.wkzx.R;
import com.app.wkzx.bean.ComboDetailBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 报名弹窗课程列表 adapter: the courses of the chosen class rooms, each with its name and a free
 * mark when is_free is 1.
 */
public class ComboLessonListAdapter extends BaseQuickAdapter<ComboDetailBean.DataBean.ClassRoomBean.CourseBean, BaseViewHolder> {

    public ComboLessonListAdapter(int layoutResId, @Nullable List<ComboDetailBean.DataBean.ClassRoomBean.CourseBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ComboDetailBean.DataBean.ClassRoomBean.CourseBean item) {
        helper.setText(R.id.tv_lesson_name, item.getName());
        helper.setGone(R.id.tv_Free, item.getIs_free() == 1);
    }
}
