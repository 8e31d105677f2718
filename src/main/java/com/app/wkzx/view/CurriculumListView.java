/*
 * Callbacks to render curriculum list entries or an empty state.
 */
package com.app.wkzx.view;

import com.app.wkzx.bean.CurriculumBean;

import java.util.List;

public interface CurriculumListView {
    void showCurriculums(List<CurriculumBean.DataBean.ListBean> curriculums);
    void showEmpty();
}
