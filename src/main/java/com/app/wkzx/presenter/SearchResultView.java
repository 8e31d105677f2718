package com.app.wkzx.presenter;

import com.app.wkzx.bean.GoodsBean;
import com.app.wkzx.bean.SearchArticleListBean;
import com.app.wkzx.bean.SearchCourseListBean;
import com.app.wkzx.bean.SearchExamBean;
import com.app.wkzx.bean.SearchTeacherBean;

import java.util.List;

/**
 * 搜索结果界面
 */

public interface SearchResultView {

    /**
     * 显示讲师结果
     * @param data
     */
    void showTeachers(List<SearchTeacherBean.DataBean.TeacherListBean.ListBean> data);

    /**
     * 显示商品结果
     * @param data
     */
    void showGoods(List<GoodsBean.DataBean.ListBean> data);

    /**
     * 显示空界面
     */
    void showEmpty();

    /**
     * 显示加载中
     */
    void showLoading();

    /**
     * 显示考试结果
     * @param data
     */
    void showExams(List<SearchExamBean.DataBean.ExamListBean.ListBean> data);

    /**
     * 显示课程结果
     * @param data
     */
    void showCourses(List<SearchCourseListBean.DataBean.CourseListBean.ListBean> data);

    /**
     * 显示新闻结果
     * @param data
     */
    void showArticles(List<SearchArticleListBean.DataBean.ArticleListBean.ListBean> data);
}
