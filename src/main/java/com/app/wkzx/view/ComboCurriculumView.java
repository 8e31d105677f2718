/*
 * Declares callbacks for a screen that lists subjects, plain type strings, combo packages and
 * courses, plus a loading signal. Each list arrives through its own method, so an implementer can
 * update each part separately.
 */
package com.app.wkzx.view;

import com.app.wkzx.bean.ComboPackageBean;
import com.app.wkzx.bean.CurriculumBean;
import com.app.wkzx.bean.SubjectBean;

import java.util.List;

public interface ComboCurriculumView {
    //显示专业列表
    void showSubjects(List<SubjectBean.DataBean> listBeanList);

    /**
     * Receives bare strings with no bean wrapper, so these items carry no id.
     */
    void showStringList(List<String> types);

    //显示套餐列表
    void showComboList(List<ComboPackageBean.DataBean.ListBean> listBeans);

    //显示课程列表
    void showCurriculumList(List<CurriculumBean.DataBean.ListBean> listBeans);

    void showLoading();


}
