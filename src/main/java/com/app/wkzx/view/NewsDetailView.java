/*
 * Declares a single callback that delivers one news details bean to display.
 */
package com.app.wkzx.view;

import com.app.wkzx.bean.NewsDetailsBean;

public interface NewsDetailView {
    void showNewsDetail(NewsDetailsBean.DataBean detailBean);
}
