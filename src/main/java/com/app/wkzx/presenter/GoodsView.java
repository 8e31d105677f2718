/*
 * Callbacks for a store screen: a page of goods, the subject list for filtering, or an empty
 * state.
 */
package com.app.wkzx.presenter;

import com.app.wkzx.bean.GoodsBean;
import com.app.wkzx.bean.SubjectBean;

import java.util.List;

public interface GoodsView {

    void showEmpty();
    void showGoods(List<GoodsBean.DataBean.ListBean> list);
    void showSubjects(List<SubjectBean.DataBean> list);
}
