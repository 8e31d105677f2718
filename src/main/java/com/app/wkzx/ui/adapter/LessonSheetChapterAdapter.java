/*
 * Lists the lessons of one chapter, showing each lesson's name plus either a free tag or a lock
 * icon. A play flag shows the tag on every lesson instead.
 */
package com.app.wkzx.ui.adapter;

import com.app.wkzx.R;
import com.app.wkzx.bean.CourseDetailsBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 课程
 */

public class LessonSheetChapterAdapter extends BaseQuickAdapter<CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean, BaseViewHolder> {

    private String playFlag;

    public LessonSheetChapterAdapter(int layoutId, List data, String playFlag) {
        super(layoutId, data);
        this.playFlag = playFlag;
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean item) {
        helper.setText(R.id.tv_lesson_video_name, item.getName());

        // BaseViewHolder.setGone(id, true) makes the view visible and false makes it GONE. So
        // is_free "1" shows the tag and hides the lock, and any other value does the reverse.
        if (item.getIs_free().equals("1")) {
            helper.setGone(R.id.tv_free_video_chapter, true);
            helper.setGone(R.id.iv_play_video_lock, false);
        } else {
            helper.setGone(R.id.tv_free_video_chapter, false);
            helper.setGone(R.id.iv_play_video_lock, true);
        }

        // With playFlag "1", the lock is always gone and the tag reads 播放, overriding the free
        // check above.
        if ("1".equals(playFlag)) {
            helper.setGone(R.id.iv_play_video_lock, false);
            helper.setVisible(R.id.tv_free_video_chapter, true);
            helper.setText(R.id.tv_free_video_chapter, "播放");
        }

    }


}
