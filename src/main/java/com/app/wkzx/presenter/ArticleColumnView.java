package com.app.wkzx.presenter;

import com.app.wkzx.bean.NewTypeBean;

import java.util.List;

/**
 * Result of the article column request.
 */
public interface ArticleColumnView {
    void showColumns(List<NewTypeBean.DataBean> columns);
}
