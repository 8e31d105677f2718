package com.app.wkzx.presenter;

import com.app.wkzx.bean.CourseDetailsBean;
import com.app.wkzx.bean.MyCurriculumBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的课表界面
 */

public interface CurriculumView {

    /**
     * 显示课表
     * @param curriculums
     */
    void showCurriculums(List<MyCurriculumBean.DataBean.ListBean> curriculums);

    /**
     * 显示空界面
     */
    void showEmpty();

    /**
     * 显示章节列表
     * @param chapters
     */
    void showChapters(ArrayList<CourseDetailsBean.DataBean.CourseBean.ChapterBean> chapters);
}
