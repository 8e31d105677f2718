/*
 * View callbacks for a package listing screen: packages, subjects, curriculums and tags each
 * arrive as a list, and showEmpty signals that there is nothing to list.
 */
package com.app.wkzx.presenter;

import com.app.wkzx.bean.ComboPackageBean;
import com.app.wkzx.bean.CurriculumBean;
import com.app.wkzx.bean.SubjectBean;

import java.util.List;

public interface ComboPackageView {

    void showComboPackages(List<ComboPackageBean.DataBean.ListBean> comboPackageBeen);

    void showEmpty();

    void showSubjects(List<SubjectBean.DataBean> subjectBeen);

    void showCurriculums(List<CurriculumBean.DataBean.ListBean> curriculumBeen);

    void showTags(List<String> tags);

}
