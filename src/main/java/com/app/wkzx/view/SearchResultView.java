/*
 * Declares the callbacks of a search result screen. One method per result kind delivers courses,
 * teachers, articles, exams or goods, alongside a loading signal and an empty-result signal. Each
 * result list is a deeply nested ListBean from its own search bean, except goods, which reuses
 * GoodsBean's list items, so every kind needs its own handling.
 */
package com.app.wkzx.view;

import com.app.wkzx.bean.GoodsBean;
import com.app.wkzx.bean.SearchArticleListBean;
import com.app.wkzx.bean.SearchCourseListBean;
import com.app.wkzx.bean.SearchExamBean;
import com.app.wkzx.bean.SearchTeacherBean;

import java.util.List;

public interface SearchResultView {
    /**
     * Takes no arguments and only signals that loading has begun.
     */
    void showLoading();

    //显示课程
    void showCourseResults(List<SearchCourseListBean.DataBean.CourseListBean.ListBean> listBeanList);

    //显示讲师
    void showTeacherResults(List<SearchTeacherBean.DataBean.TeacherListBean.ListBean> listBeanList);

    //显示文章
    void showArticleResults(List<SearchArticleListBean.DataBean.ArticleListBean.ListBean> listBeanList);

    //显示真题
    void showExamResults(List<SearchExamBean.DataBean.ExamListBean.ListBean> listBeanList);

    //显示商品
    void showGoodsResults(List<GoodsBean.DataBean.ListBean> listBeanList);

    //显示没有搜索到记录
    void showSearchEmpty();
}
