package com.app.wkzx.ui.adapter;

import androidx.annotation.Nullable;

import com.app.wkzx.R;
import com.app.wkzx.bean.CourseDetailsBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 已下载视频列表 adapter: video title and course name per finished download. The select mark follows
 * the bean's select flag (edit mode); the status icon plays the video through the child-click
 * listener.
 */
public class OffLineVideoListDownloadAdapter extends BaseQuickAdapter<CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean, BaseViewHolder> {

    public OffLineVideoListDownloadAdapter(int layoutResId, @Nullable List<CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean item) {
        helper.addOnClickListener(R.id.img_Download_Status_Icon);
        helper.setText(R.id.tv_Title, item.getName());
        helper.setText(R.id.tv_Name, item.getCourse_name());
        helper.setVisible(R.id.img_Select_Icon, item.isSelect());
    }
}
