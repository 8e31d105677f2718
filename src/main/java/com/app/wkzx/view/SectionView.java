/*
 * Callbacks for a section screen: tags, sections, the nested section entries, examination papers,
 * subjects, a titled result, or an empty state.
 */
package com.app.wkzx.view;

import com.app.wkzx.bean.ExaminationPaperListBean;
import com.app.wkzx.bean.SectionBean;
import com.app.wkzx.bean.SubjectListBean;

import java.util.List;

public interface SectionView {
    void showTags(List<String> tags);
    void showSections(List<SectionBean.DataBean.ListBean> list);
    void showSectionData(List<SectionBean.DataBean.ListBean.ListDataBean> listData);
    void showEmpty();
    void showPapers(List<ExaminationPaperListBean> papers);
    /**
     * Subjects here use SubjectListBean, not SubjectBean.
     */
    void showSubjects(List<SubjectListBean.DataBean> subjects);
    void showResult(String title, String msg);
}
