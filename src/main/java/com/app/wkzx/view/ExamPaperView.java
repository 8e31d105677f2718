/*
 * Callbacks to render examination paper list items or an empty state.
 */
package com.app.wkzx.view;

import com.app.wkzx.bean.ExaminationPaperListBean;

import java.util.List;

public interface ExamPaperView {
    void showPapers(List<ExaminationPaperListBean> list);
    void showEmpty();
}
