package com.app.wkzx.view;

import com.app.wkzx.bean.LiveListBean;
import com.app.wkzx.bean.SubjectBean;

import java.util.List;

/**
 * Live items and subjects come separately. Loading has no matching hide call here.
 */
public interface LiveSubjectView {
    void showLiveSubjects(List<LiveListBean.DataBean.ListBean> listBeanList);

    void showLoading();

    void showSubjects(List<SubjectBean.DataBean> listBeanList);
}
