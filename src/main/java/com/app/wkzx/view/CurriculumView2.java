/*
 * Callbacks for a screen that may show loading, curriculum entries, a current and old price pair
 * as strings, combo packages, or an empty state.
 */
package com.app.wkzx.view;

import com.app.wkzx.bean.ComboPackageBean;
import com.app.wkzx.bean.CurriculumBean;

import java.util.List;

public interface CurriculumView2 {
    void showLoading();
    void showCurriculums(List<CurriculumBean.DataBean.ListBean> list);
    void showPrice(String curPrice, String oldPrice);
    void showComboPackages(List<ComboPackageBean.DataBean.ListBean> list);
    void showEmpty();
}
