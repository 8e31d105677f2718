package com.app.wkzx.view;

import com.app.wkzx.bean.LiveListBean;
import com.app.wkzx.bean.SubjectBean;

import java.util.List;

/**
 * Live items and subjects come separately; showNoMore follows the last page.
 */
public interface LiveSubjectView {
    void showLiveSubjects(List<LiveListBean.DataBean.ListBean> listBeanList);

    void showNoMore();

    void showSubjects(List<SubjectBean.DataBean> listBeanList);
}
