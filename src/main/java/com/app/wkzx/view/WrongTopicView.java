/*
 * Callbacks to render wrong topic entries or an empty state.
 */
package com.app.wkzx.view;

import com.app.wkzx.bean.WrongTopicBean;

import java.util.List;

public interface WrongTopicView {
    void showWrongTopics(List<WrongTopicBean.DataBean.ListBean> list);
    void showEmpty();
}
