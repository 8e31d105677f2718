package com.app.wkzx.presenter;

import com.app.wkzx.bean.ExaminationPaperListBean;
import com.app.wkzx.bean.InformationBean;
import com.app.wkzx.bean.SectionBean;

import java.util.List;

/**
 * Result callbacks for information, paper and section lists. SubjectPresenterImpl implements this to
 * pass results to its view.
 */
public interface InformationView {

    void showLoading();

    void showInformationList(List<InformationBean.DataBean.ListBean> list);

    void showPaperList(List<ExaminationPaperListBean> list);

    void showSectionList(List<SectionBean.DataBean.ListBean> list);

    void showSectionData(List<SectionBean.DataBean.ListBean.ListDataBean> list);
}
