/*
 * Callbacks for a question bank screen: detail data, an integer count, type and subject lists, and
 * a favorite flag to set.
 */
package com.app.wkzx.view;

import com.app.wkzx.bean.QuestionBankDetailsBean;
import com.app.wkzx.bean.SubjectBean;
import com.app.wkzx.bean.TypeListBean;

import java.util.List;

public interface QuestionBankView2 {
    void showDetails(QuestionBankDetailsBean.DataBean data);
    void showCount(int count);
    void showTypes(List<TypeListBean.DataBean> types);
    void showSubjects(List<SubjectBean.DataBean> subjects);
    void setFavorite(boolean favorite);
}
