/*
 * Each request from the home fragment is forwarded to HomeApiImpl with the presenter itself as the
 * callback, so the HomeView replies return here and are relayed to the fragment's view, often
 * under another method name. Every relay checks the view for null first, which lets onDestroy
 * detach the screen while requests are still in flight. Beyond the model and the view, the
 * presenter keeps no state and does no work on the data it passes along.
 */
package com.app.wkzx.presenter;

import android.content.Context;

import com.app.wkzx.api.HomeApi;
import com.app.wkzx.api.HomeApiImpl;
import com.app.wkzx.bean.AdvertiseBean;
import com.app.wkzx.bean.ComboPackageBean;
import com.app.wkzx.bean.CurriculumBean;
import com.app.wkzx.bean.LiveUrlBean;
import com.app.wkzx.bean.ToDayLiveBean;
import com.app.wkzx.bean.TrialVideoBean;
import com.app.wkzx.bean.UserBean;

import java.util.List;

/**
 * Home tab presenter over HomeApiImpl. The home fragment holds it as an OrderView; each of those
 * requests goes to the HomeApi request of the same shape: showOrderEmpty = user info,
 * refundOrder = recommended combos, loadCourseOrders = class rooms, createOrder = public classes,
 * checkOrder = today's lives, cancelOrder = single banner, confirmOrder = advertises,
 * submitOrder = live play url, payOrder = buy status.
 */
public class HomePresenterImpl implements OrderView, HomeView {
    /**
     * Created once in the constructor; every request method below hands it this presenter, so
     * replies come back through the HomeView methods.
     */
    private HomeApi model;
    /**
     * Fully qualified because this package's own HomeView, which this class implements as its
     * callback type, would otherwise shadow the screen interface.
     */
    private com.app.wkzx.view.HomeView view;

    /**
     * Takes the screen's view; the HomeApiImpl model is created here rather than passed in, so
     * each presenter has its own.
     */
    public HomePresenterImpl(com.app.wkzx.view.HomeView view) {
        this.view = view;
        this.model = new HomeApiImpl();
    }

    @Override
    public void showOrderEmpty(Context context) {
        model.loadUserInfo(this, context);
    }

    /**
     * Paged: page and classroomType go to the combo package request unchanged, and onNoMoreData
     * follows the rows of the last page.
     */
    @Override
    public void refundOrder(int page, int classroomType, String subjectId, Context context) {
        model.loadComboPackages(this, page, classroomType, subjectId, context);
    }

    @Override
    public void loadCourseOrders(int page, int classroomType, String subjectId, Context context) {
        model.loadClassrooms(this, page, classroomType, subjectId, context);
    }

    @Override
    public void createOrder(int position, String subjectId, int courseType, Context context) {
        model.loadPlaceholder(this, position, subjectId, courseType, context);
    }

    @Override
    public void checkOrder(String subjectId, Context context) {
        model.loadTodayLive(this, subjectId, context);
    }

    @Override
    public void cancelOrder(int advertiseIds, Context context) {
        model.loadAdvertiseBanner(this, advertiseIds, context);
    }

    @Override
    public void confirmOrder(String categoryId, String advertiseType, Context context) {
        model.loadAdvertises(this, categoryId, advertiseType, context);
    }

    @Override
    public void submitOrder(String liveId, String classroomId, Context context) {
        model.loadLiveUrl(this, liveId, classroomId, context);
    }

    @Override
    public void payOrder(int classroomId, Context context) {
        model.loadBuyStatus(this, classroomId, context);
    }

    @Override
    public void showUserSubject(UserBean.DataBean.SubjectBean subject) {
        if (view != null) {
            view.showUserSubject(subject);
        }
    }

    @Override
    public void showComboPackages(List<ComboPackageBean.DataBean.ListBean> list) {
        if (view != null) {
            view.showComboPackages(list);
        }
    }

    @Override
    public void showClassrooms(List<CurriculumBean.DataBean.ListBean> list) {
        if (view != null) {
            view.showCurriculumList(list);
        }
    }

    @Override
    public void showTodayLive(List<ToDayLiveBean.DataBean.ListBean> list) {
        if (view != null) {
            view.showTodayLives(list);
        }
    }

    @Override
    public void showTrialVideos(List<TrialVideoBean.DataBean.ListBean> list) {
        if (view != null) {
            view.showTrialVideos(list);
        }
    }

    @Override
    public void showAdvertises(List<AdvertiseBean.DataBean.ListBean> list) {
        if (view != null) {
            view.showAdvertise(list);
        }
    }

    /**
     * The banner's image and text reach the view through showMessage in the same order.
     */
    @Override
    public void showSingleBanner(String img, String content) {
        if (view != null) {
            view.showMessage(img, content);
        }
    }

    @Override
    public void showLiveUrl(LiveUrlBean.DataBean data) {
        if (view != null) {
            view.showLiveUrl(data);
        }
    }

    /**
     * The buy status integer reaches the view as showCount; the value is passed through untouched,
     * so its meaning is whatever the buy status request returns.
     */
    @Override
    public void showBuyStatus(int buyStatus) {
        if (view != null) {
            view.showCount(buyStatus);
        }
    }

    /**
     * A failed request ends a running pull-down refresh.
     */
    @Override
    public void onRequestError() {
        if (view != null) {
            view.hideLoading();
        }
    }

    /**
     * The last page has arrived: load-more ends.
     */
    @Override
    public void onNoMoreData() {
        if (view != null) {
            view.showLoading();
        }
    }

    /**
     * An unreadable reply hides the recommended section.
     */
    @Override
    public void onParseError() {
        if (view != null) {
            view.showEmptyState();
        }
    }

    /**
     * Clears only the view; the model and any request in flight are kept, and their replies stop
     * at the null checks above.
     */
    @Override
    public void onDestroy() {
        view = null;
    }
}
