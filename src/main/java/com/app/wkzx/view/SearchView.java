/*
 * Search results arrive through one callback per result kind (teachers, exams, courses, articles
 * and goods), and each kind has its own nested list type.
 */
package com.app.wkzx.view;

import com.app.wkzx.bean.GoodsBean;
import com.app.wkzx.bean.SearchArticleListBean;
import com.app.wkzx.bean.SearchCourseListBean;
import com.app.wkzx.bean.SearchExamBean;
import com.app.wkzx.bean.SearchTeacherBean;

import java.util.List;

public interface SearchView {
    void showTeachers(List<SearchTeacherBean.DataBean.TeacherListBean.ListBean> list);
    void showExams(List<SearchExamBean.DataBean.ExamListBean.ListBean> list);
    void showCourses(List<SearchCourseListBean.DataBean.CourseListBean.ListBean> list);
    void showArticles(List<SearchArticleListBean.DataBean.ArticleListBean.ListBean> list);
    void showGoods(List<GoodsBean.DataBean.ListBean> list);
    /**
     * Two separate end states are offered: showNoMore and showNoResult.
     */
    void showNoMore();
    void showNoResult();
}
