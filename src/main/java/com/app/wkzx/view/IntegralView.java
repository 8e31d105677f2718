/*
 * Declares callbacks that show a loading state and deliver integral list items.
 */
package com.app.wkzx.view;

import com.app.wkzx.bean.IntegralBean;

import java.util.List;

public interface IntegralView {
    void showLoading();

    void showIntegralList(List<IntegralBean.DataBean.ListBean> listBeanList);
}
