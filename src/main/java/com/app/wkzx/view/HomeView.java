/*
 * Declares the callbacks of a home screen. Separate methods deliver the user's subject, adverts,
 * combo packages, a live address, trial videos, today's lives and courses, alongside loading,
 * message, retry and empty-state signals. Each part arrives through its own method, so an
 * implementer can update parts independently.
 */
package com.app.wkzx.view;

import com.app.wkzx.bean.AdvertiseBean;
import com.app.wkzx.bean.ComboPackageBean;
import com.app.wkzx.bean.CurriculumBean;
import com.app.wkzx.bean.LiveUrlBean;
import com.app.wkzx.bean.ToDayLiveBean;
import com.app.wkzx.bean.TrialVideoBean;
import com.app.wkzx.bean.UserBean;

import java.util.List;

public interface HomeView {
    //显示用户的专业
    void showUserSubject(UserBean.DataBean.SubjectBean data);

    //显示轮播图
    void showAdvertise(List<AdvertiseBean.DataBean.ListBean> list);

    //显示套餐
    void showComboPackages(List<ComboPackageBean.DataBean.ListBean> list);

    /**
     * Receives a bare int. The interface does not say what it counts.
     */
    void showCount(int count);

    //显示直播地址
    void showLiveUrl(LiveUrlBean.DataBean data);

    //显示试听课程
    void showTrialVideos(List<TrialVideoBean.DataBean.ListBean> list);

    //显示今日直播
    void showTodayLives(List<ToDayLiveBean.DataBean.ListBean> list);

    //显示课程列表
    void showCurriculumList(List<CurriculumBean.DataBean.ListBean> list);

    //显示正在加载
    void showLoading();

    //隐藏正在加载
    void hideLoading();

    /**
     * Takes a title and a body as two separate Strings.
     */
    void showMessage(String title, String message);

    /**
     * Carries no arguments, so the implementer must already hold whatever a retry needs.
     */
    void showRetry();

    /**
     * Takes no data and only signals that there is nothing to show.
     */
    void showEmptyState();

}
