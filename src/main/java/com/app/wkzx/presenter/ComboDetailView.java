/*
 * Callback contract for a combo page, which shows the combo details, an empty state or a list of
 * curriculum entries.
 */
package com.app.wkzx.presenter;

import com.app.wkzx.bean.CurriculumBean;
import com.app.wkzx.bean.NewComboDetailBean;

import java.util.List;

public interface ComboDetailView {
    void showComboDetail(NewComboDetailBean.DataBean detailBeans);

    void showEmpty();

    void showComboCurriculum(List<CurriculumBean.DataBean.ListBean> recommendBeans);
}
