/*
 * Declares callbacks that deliver collection list items and show a loading state.
 */
package com.app.wkzx.view;

import com.app.wkzx.bean.CollectingBean;

import java.util.List;

public interface CollectingView {
    void showCollections(List<CollectingBean.DataBean.ListBean> listBeanList);

    void showLoading();
}
