/*
 * Declares callbacks that show a loading state and deliver course list items.
 */
package com.app.wkzx.view;

import com.app.wkzx.bean.CurriculumBean;

import java.util.List;

public interface CurriculumView {
    void showLoading();

    //显示课程列表
    void showCurriculumList(List<CurriculumBean.DataBean.ListBean> listBeanList);
}
