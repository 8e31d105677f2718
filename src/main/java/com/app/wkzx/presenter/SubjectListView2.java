package com.app.wkzx.presenter;

import com.app.wkzx.bean.SubjectBean;

import java.util.List;

/**
 * 学科列表界面
 */

public interface SubjectListView2 {

    /**
     * 显示学科集合
     * @param subjects
     */
    void showSubjects(List<SubjectBean.DataBean> subjects);
}
