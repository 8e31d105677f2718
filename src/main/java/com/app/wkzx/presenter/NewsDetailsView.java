package com.app.wkzx.presenter;

import com.app.wkzx.bean.NewsDetailsBean;

/**
 * 新闻详情界面
 */

public interface NewsDetailsView {

    /**
     * 显示详情
     * @param params
     */
    void showDetails(NewsDetailsBean.DataBean params);
}
