/*
 * Declares callbacks that deliver subject data and goods items, each through its own method, plus
 * a loading signal.
 */
package com.app.wkzx.view;

import com.app.wkzx.bean.GoodsBean;
import com.app.wkzx.bean.SubjectBean;

import java.util.List;

public interface GoodsSubjectView {
    void showSubjects(List<SubjectBean.DataBean> subjectBeanList);

    void showGoods(List<GoodsBean.DataBean.ListBean> listBeanList);

    void showLoading();
}
