package com.app.wkzx.presenter;

import com.app.wkzx.bean.QuestionBankDetailsBean;
import com.app.wkzx.bean.SubjectBean;
import com.app.wkzx.bean.TypeListBean;

import java.util.List;

/**
 * 题库明细界面
 */

public interface QuestionBankDetailsView {

    /**
     * 显示学科
     * @param subjects
     */
    void showSubjects(List<SubjectBean.DataBean> subjects);

    /**
     * 显示类型
     * @param types
     */
    void showTypes(List<TypeListBean.DataBean> types);

    /**
     * 显示加载中
     * @param b
     */
    void showLoading(boolean b);

    /**
     * 显示计数
     * @param count
     */
    void showCount(int count);

    /**
     * 显示详情
     * @param data
     */
    void showDetails(QuestionBankDetailsBean.DataBean data);
}
