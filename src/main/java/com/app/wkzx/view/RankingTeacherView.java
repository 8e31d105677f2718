/*
 * Callbacks to render teacher ranking entries or an empty state.
 */
package com.app.wkzx.view;

import com.app.wkzx.bean.RankingTeacherBean;

import java.util.List;

public interface RankingTeacherView {
    void showRankings(List<RankingTeacherBean.DataBean.ListBean> rankingTeachers);
    void showEmpty();
}
