package com.app.wkzx.presenter;

import com.app.wkzx.bean.AdvertiseBean;
import com.app.wkzx.bean.ComboPackageBean;
import com.app.wkzx.bean.CurriculumBean;
import com.app.wkzx.bean.LiveUrlBean;
import com.app.wkzx.bean.ToDayLiveBean;
import com.app.wkzx.bean.TrialVideoBean;
import com.app.wkzx.bean.UserBean;

import java.util.List;

/**
 * Results of the home tab requests in HomeApiImpl. onNoMoreData follows the rows of the last page
 * of a paged list; onRequestError and onParseError report a failed request or an unreadable reply.
 */
public interface HomeView {
    void showUserSubject(UserBean.DataBean.SubjectBean subject);

    void showComboPackages(List<ComboPackageBean.DataBean.ListBean> list);

    void showClassrooms(List<CurriculumBean.DataBean.ListBean> list);

    void showTodayLive(List<ToDayLiveBean.DataBean.ListBean> list);

    void showTrialVideos(List<TrialVideoBean.DataBean.ListBean> list);

    void showAdvertises(List<AdvertiseBean.DataBean.ListBean> list);

    void showSingleBanner(String img, String content);

    void showLiveUrl(LiveUrlBean.DataBean data);

    void showBuyStatus(int buyStatus);

    void onRequestError();

    void onNoMoreData();

    void onParseError();
}
