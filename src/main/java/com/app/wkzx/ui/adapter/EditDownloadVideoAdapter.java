package com.app.wkzx.ui.adapter;

import androidx.annotation.Nullable;

import com.app.wkzx.R;
import com.app.wkzx.bean.CourseDetailsBean;
import com.app.wkzx.utils.AppUtils;
import com.app.wkzx.utils.DateUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Video rows of a chapter in edit mode: the title, the duration and a select mark that follows
 * the row's select flag. Row taps are handled by the caller, which flips the flag.
 */
public class EditDownloadVideoAdapter extends BaseQuickAdapter<CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean, BaseViewHolder> {

    public EditDownloadVideoAdapter(int layoutResId, @Nullable List<CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean item) {
        helper.setText(R.id.tv_Title, item.getName());
        // The duration is in seconds, as in DownloadVideoAdapter: "12.5" shows 00:00:12.
        helper.setText(R.id.tv_Video_Duration, item.getDuration() == null ? "00:00:00"
                : DateUtils.formatDurationHms((long) (Double.parseDouble(item.getDuration()) * 1000)));
        helper.setVisible(R.id.img_Select_Icon, item.isSelect());
    }
}
