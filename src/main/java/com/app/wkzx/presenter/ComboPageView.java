package com.app.wkzx.presenter;

import com.app.wkzx.bean.CurriculumBean;

import java.util.List;

/**
 * Results of a teacher's class room list request; showEmpty follows the rows of the last page.
 */
public interface ComboPageView {
    void showCombos(List<CurriculumBean.DataBean.ListBean> combos);

    void showEmpty();
}
