/*
 * Declares callbacks for an information screen: information items, loading, section data, section
 * lists and paper lists. Section data and section lists come in two nesting levels of the same
 * bean.
 */
package com.app.wkzx.view;

import com.app.wkzx.bean.ExaminationPaperListBean;
import com.app.wkzx.bean.InformationBean;
import com.app.wkzx.bean.SectionBean;

import java.util.List;

public interface InformationView {
    //显示信息
    void showInformationList(List<InformationBean.DataBean.ListBean> listBeanList);

    //显示正在加载
    void showLoading();

    /**
     * Takes the inner ListDataBean items, one nesting level below the ListBean items that
     * showSectionList receives.
     */
    void showSectionData(List<SectionBean.DataBean.ListBean.ListDataBean> listBeanList);

    /**
     * Takes the outer ListBean items of SectionBean's data.
     */
    void showSectionList(List<SectionBean.DataBean.ListBean> listBeanList);

    //显示试卷列表
    void showPaperList(List<ExaminationPaperListBean> listBeanList);
}
