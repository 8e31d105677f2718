/*
 * Replies for a WrongTopicBean list and an empty state; no teardown method.
 */
package com.app.wkzx.presenter;

import com.app.wkzx.bean.WrongTopicBean;

import java.util.List;

public interface WrongTopicView {

    void showEmpty();

    void showWrongTopics(List<WrongTopicBean.DataBean.ListBean> list);
}
