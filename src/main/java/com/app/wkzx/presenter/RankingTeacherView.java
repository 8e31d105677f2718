/*
 * Callback contract for a teacher ranking list, which shows entries or an empty state.
 */
package com.app.wkzx.presenter;

import com.app.wkzx.bean.RankingTeacherBean;

import java.util.List;

public interface RankingTeacherView {
    void showRankingTeachers(List<RankingTeacherBean.DataBean.ListBean> teachers);

    void showEmpty();
}
