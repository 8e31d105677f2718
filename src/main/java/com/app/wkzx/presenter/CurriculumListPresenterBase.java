/*
 * Callbacks that receive a page of the user's curriculum list, or report that it is empty.
 */
package com.app.wkzx.presenter;

import com.app.wkzx.bean.MyCurriculumBean;

import java.util.List;

public interface CurriculumListPresenterBase {

    void showCurriculums(List<MyCurriculumBean.DataBean.ListBean> list);
    void showEmpty();

}
