/*
 * Callbacks for an information screen that renders tags, types, sections, subjects, section
 * entries, examination papers, information items, or an empty state.
 */
package com.app.wkzx.view;

import com.app.wkzx.bean.ExaminationPaperListBean;
import com.app.wkzx.bean.InformationBean;
import com.app.wkzx.bean.SectionBean;
import com.app.wkzx.bean.SubjectBean;
import com.app.wkzx.bean.TypeListBean;

import java.util.List;

public interface InformationView2 {
    void showTags(List<String> tags);
    void showTypes(List<TypeListBean.DataBean> types);
    void showSections(List<SectionBean.DataBean.ListBean> list);
    void showSubjects(List<SubjectBean.DataBean> subjects);
    /**
     * Receives the nested ListDataBean items of a section, one level below the entries passed to
     * showSections.
     */
    void showSectionData(List<SectionBean.DataBean.ListBean.ListDataBean> listBeans);
    void showPapers(List<ExaminationPaperListBean> papers);
    void showInformation(List<InformationBean.DataBean.ListBean> list);
    void showEmpty();
}
