/*
 * Callbacks to render MyCurriculumBean list entries or an empty state.
 */
package com.app.wkzx.view;

import com.app.wkzx.bean.MyCurriculumBean;

import java.util.List;

public interface MyCurriculumView {
    void showCurriculums(List<MyCurriculumBean.DataBean.ListBean> curriculums);
    void showEmpty();
}
