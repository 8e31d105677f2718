/*
 * Replies for IntegralBean list items; IntegralPresenter forwards both to its view.
 */
package com.app.wkzx.presenter;

import com.app.wkzx.bean.IntegralBean;

import java.util.List;

public interface IntegralView {

    void showIntegralEmpty();

    void showIntegrals(List<IntegralBean.DataBean.ListBean> list);
}
