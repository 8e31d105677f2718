package com.app.wkzx.presenter;

import com.app.wkzx.bean.CurriculumBean;

import java.util.List;

/**
 * Receives curriculum lists and the call that marks the last page.
 */
public interface ComboView {

    void showCurriculumList(List<CurriculumBean.DataBean.ListBean> list);

    void onLastPage();
}
