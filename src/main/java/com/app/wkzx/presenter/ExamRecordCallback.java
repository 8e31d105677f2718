package com.app.wkzx.presenter;

import com.app.wkzx.bean.GoodsBean;
import com.app.wkzx.bean.SearchArticleListBean;
import com.app.wkzx.bean.SearchCourseListBean;
import com.app.wkzx.bean.SearchExamBean;
import com.app.wkzx.bean.SearchTeacherBean;

import java.util.List;

/**
 * Results of the search request, one method per result type. showEmpty follows the rows of the
 * last page; showError means the reply could not be read.
 */
public interface ExamRecordCallback {
    void showArticles(List<SearchArticleListBean.DataBean.ArticleListBean.ListBean> list);

    void showCourses(List<SearchCourseListBean.DataBean.CourseListBean.ListBean> list);

    void showExams(List<SearchExamBean.DataBean.ExamListBean.ListBean> list);

    void showTeachers(List<SearchTeacherBean.DataBean.TeacherListBean.ListBean> list);

    void showGoods(List<GoodsBean.DataBean.ListBean> list);

    void showEmpty();

    void showError();
}
