/*
 * Builds the home tab: a looping banner with a dot indicator, a paged list of recommended combos,
 * a horizontal strip of trial classes and a list of today's lives that re-ticks every minute.
 * initView wires the adapters and pull-to-refresh and starts the first load. Data arrives by two
 * paths: a direct OkGo request in loadBanners, and presenter requests whose results come back
 * through the HomeView callbacks below. The fields pageIndex and selectedLivePosition are shared
 * between the request side and those callbacks. A pay or live-entry request must therefore record
 * the tapped position before the presenter answers through showCount or showLiveUrl.
 */
package com.app.wkzx.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.app.wkzx.R;
import com.app.wkzx.base.BaseFragment;
import com.app.wkzx.base.MainActivity;
import com.app.wkzx.bean.AdvertiseBean;
import com.app.wkzx.bean.ComboPackageBean;
import com.app.wkzx.bean.CurriculumBean;
import com.app.wkzx.bean.HomeBannerBean;
import com.app.wkzx.bean.LiveUrlBean;
import com.app.wkzx.bean.ToDayLiveBean;
import com.app.wkzx.bean.TrialVideoBean;
import com.app.wkzx.bean.UserBean;
import com.app.onlinecourse.callback.DataCallback;
import com.app.wkzx.view.HomeView;
import com.app.wkzx.presenter.HomePresenterImpl;
import com.app.wkzx.presenter.OrderView;
import com.app.wkzx.ui.activity.ComboDetailActivity;
import com.app.wkzx.ui.activity.CourseCenterActivity;
import com.app.wkzx.ui.activity.CurriculumVideoPlaying;
import com.app.wkzx.ui.activity.LiveActivity;
import com.app.wkzx.ui.activity.LiveListActivity;
import com.app.wkzx.ui.activity.LivePlayActivity;
import com.app.wkzx.ui.activity.LoGoSignInActivity;
import com.app.wkzx.ui.activity.PublicClassActivity;
import com.app.wkzx.ui.activity.SearchCriteriaActivity;
import com.app.wkzx.ui.activity.WebActivity;
import com.app.wkzx.ui.adapter.BannerAdapter;
import com.app.wkzx.ui.adapter.CurriculumAdapter;
import com.app.wkzx.ui.adapter.HomePagePublicClassAdapter;
import com.app.wkzx.ui.adapter.LiveNoticeAdapter;
import com.app.wkzx.ui.custom_view.AutoRecyclerViewPager;
import com.app.wkzx.ui.custom_view.LoadMoreFooterView;
import com.app.wkzx.ui.custom_view.PullDownRefreshLayout;
import com.app.wkzx.utils.StringUtils;
import com.app.wkzx.utils.AppUtils;
import com.app.wkzx.utils.DisplayUtils;
import com.app.wkzx.utils.TabSwitchEvent;
import com.app.wkzx.utils.ToastUtils2;
import com.app.wkzx.live.LivePlayHelper;
import com.app.wkzx.zikao.SpecializePopup;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;

import com.google.gson.Gson;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Hosted only by MainActivity, which supplies the current subject id and name and runs the
 * UI-thread posts from the live timer.
 */
public class HomePageFragment extends BaseFragment implements HomeView {

    @BindView(R.id.pull_Down_RefreshLayout)
    PullDownRefreshLayout pullDownRefreshLayout;
    @BindView(R.id.ns_Home_Page)
    NestedScrollView nsHomePage;
    /**
     * Set in onCreateView and released in onDestroyView after super, so the bound views stay valid
     * through the base class teardown.
     */
    Unbinder unbinder;
    @BindView(R.id.ll_Subject_Name)
    LinearLayout llSubjectName;
    @BindView(R.id.tv_pro_screen)
    TextView tvProScreen;
    @BindView(R.id.rv_Recommended)
    RecyclerView rvRecommended;
    @BindView(R.id.tv_More_Recommended_Class)
    TextView tvMoreRecommendedClass;
    @BindView(R.id.ll_Recommended)
    LinearLayout llRecommended;
    @BindView(R.id.tv_More_Class)
    TextView tvMoreClass;
    @BindView(R.id.tv_Service)
    TextView tvService;
    @BindView(R.id.rv_Class)
    RecyclerView rvClass;
    @BindView(R.id.ll_Class)
    LinearLayout llClass;
    @BindView(R.id.rv_Live)
    RecyclerView rvLive;
    @BindView(R.id.ll_Live)
    LinearLayout llLive;
    @BindView(R.id.tv_More_Live)
    TextView tvMoreLive;
    @BindView(R.id.tv_Search)
    TextView tvSearch;
    @BindView(R.id.rv_Banner)
    AutoRecyclerViewPager rvBanner;
    @BindView(R.id.ll_Dot)
    LinearLayout llDot;
    @BindView(R.id.img_Expand)
    ImageView imgExpand;
    @BindView(R.id.tv_Subject_Name)
    TextView tvSubjectName;
    @BindView(R.id.img_Single_Banner)
    ImageView imgSingleBanner;
    @BindView(R.id.ll_Title)
    LinearLayout llTitle;
    private MainActivity mainActivity;
    private OrderView presenter;
    private HomePagePublicClassAdapter publicClassAdapter;
    private CurriculumAdapter curriculumAdapter;
    private LiveNoticeAdapter liveNoticeAdapter;
    /**
     * One-based page of the recommended list. Load-more increments it, and every full reload puts
     * it back to 1 before asking for page 1.
     */
    private int pageIndex = 1;
    /**
     * Lazily created single instance handed out by getInstance; it is never cleared here, so the
     * same fragment object is reused across calls.
     */
    private static HomePageFragment instance;
    /**
     * Row of the live list last tapped. showCount and showLiveUrl read it later, so it must be
     * written before any presenter call they answer.
     */
    private int selectedLivePosition;
    /**
     * Background timer that ages today's live items. At most one exists: it is cancelled before a
     * new one is made, on an empty live list, and in onDestroyView.
     */
    private Timer liveTimer;
    /**
     * Kept so the banner never carries more than one dot-sync listener; each banner rebuild
     * removes the previous one before adding its own.
     */
    private RecyclerView.OnScrollListener bannerScrollListener;

    /**
     * Not synchronized, so the single-instance guarantee holds only when called from one thread,
     * as the main thread does.
     */
    public static HomePageFragment getInstance() {
        if (instance == null) {
            instance = new HomePageFragment();
        }
        return instance;
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.home_page;
    }

    /**
     * Sets up the three lists and their click handlers and the refresh handler, then fires the
     * initial requests; it reads mainActivity, so onAttach must already have run.
     */
    @Override
    protected void initView() {
        // The presenter receives this fragment as its HomeView, so every result below lands back
        // in this class's show methods.
        presenter = new HomePresenterImpl(this);
        tvSubjectName.setText(mainActivity.getSubjectName());
        // Starts with no data; showComboPackages fills it by appending pages.
        curriculumAdapter =
                new CurriculumAdapter(R.layout.recommended_item, null);
        rvRecommended.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvRecommended.setAdapter(curriculumAdapter);
        // The footer plus the load-more listener give the infinite scroll; showLoading and
        // showComboPackages end or complete each load-more cycle.
        curriculumAdapter.setLoadMoreView(new LoadMoreFooterView());

        // Trial classes scroll horizontally; setNewData in showTrialVideos replaces the whole
        // strip rather than paging it.
        publicClassAdapter =
                new HomePagePublicClassAdapter(R.layout.home_page_public_class_item, null);
        rvClass.setLayoutManager(
                new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        rvClass.setHasFixedSize(true);
        rvClass.setAdapter(publicClassAdapter);

        // Position indexes straight into the adapter's data, so each combo row opens its detail
        // screen by that row's combo id.
        curriculumAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                startActivity(ComboDetailActivity.newIntent(getActivity(), curriculumAdapter.getData().get(position).getCombo_id()));
            }
        });

        // Registered against rvRecommended so the adapter can tell when the last row scrolls into
        // view.
        curriculumAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Incremented before the request. Example: after page 1 the first scroll to the
                // end asks for page 2, the next for page 3, until a reload resets it to 1.
                pageIndex++;
                curriculumAdapter.setEnableLoadMore(true);
                // When showSubjectTitle is set, no further page is requested and the list is
                // marked finished straight away, which stops the footer from firing again.
                if (!AppUtils.showSubjectTitle) {
                    presenter.refundOrder(pageIndex, 2,
                            mainActivity.getSubjectId(), getActivity());
                } else {
                    curriculumAdapter.loadMoreEnd();
                }
            }
        }, rvRecommended);
        // Opens the player for the tapped trial class, passing both its classroom id and combo id.
        publicClassAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(),
                        CurriculumVideoPlaying.class);
                // CLEAR_TOP with SINGLE_TOP reuses an existing player already in the back stack,
                // dropping the screens above it instead of stacking a second player.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra("classroom_id", publicClassAdapter.getData().get(position).getId());
                intent.putExtra("combo_id", publicClassAdapter.getData().get(position).getCombo_id());
                startActivity(intent);
            }
        });
        // Rows of today's lives; the list object given to setNewData is also the one the minute
        // timer mutates.
        liveNoticeAdapter = new LiveNoticeAdapter(R.layout.live_notice_item, null);
        rvLive.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvLive.setAdapter(liveNoticeAdapter);
        // Picks between paying, logging in, entering a live or showing its notice, based on the
        // row's is_free flag, its time window and the login flag. The non-free branch mirrors the
        // type-1 path of showCount.
        liveNoticeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Stored first because the pay request's answer arrives later in showCount, which
                // has no other way to know the row.
                selectedLivePosition = position;
                // An is_free of "0" sends the classroom id, parsed as an int, to payOrder, so
                // classroom_id must be numeric text. showCount then continues the flow.
                if (liveNoticeAdapter.getData().get(position).getIs_free().equals("0")) {
                    presenter.payOrder(
                            Integer.parseInt(liveNoticeAdapter.getData().get(position).getClassroom_id()),
                            getActivity());
                } else {
                    // The window check compares the row's current_time against min_time and
                    // max_time. Outside it, the row opens LiveActivity at the bottom of this
                    // handler instead.
                    if (AppUtils.isInTimeRange(liveNoticeAdapter.getData().get(position).getCurrent_time(),
                            liveNoticeAdapter.getData().get(position).getMin_time(),
                            liveNoticeAdapter.getData().get(position).getMax_time())) {
                        // When unusedFlagB is set, the user goes to the sign-in screen instead of
                        // into the live.
                        if (AppUtils.unusedFlagB) {
                            Intent intent = new Intent(getActivity(), LoGoSignInActivity.class);
                            startActivity(intent);
                        } else {
                            // Type "1" asks the presenter for a stream URL, answered in
                            // showLiveUrl; any other type fetches the player config through
                            // enterBlwLive.
                            if (liveNoticeAdapter != null && liveNoticeAdapter.getData() != null && liveNoticeAdapter.getData().size() > 0) {
                                if (liveNoticeAdapter.getData().get(position).getType().equals("1")) {
                                    presenter.submitOrder(liveNoticeAdapter.getData().get(position).getLive_id(), liveNoticeAdapter.getData().get(position).getClassroom_id(), getActivity());
                                } else {
                                    enterBlwLive(liveNoticeAdapter.getData().get(position).getBlw_channel_id(), liveNoticeAdapter.getData().get(position).getLive_id(), liveNoticeAdapter.getData().get(position).getClassroom_id());
                                }
                            }

                        }
                    } else {
                        // Outside the time window the live screen is opened with the live and
                        // classroom ids; SINGLE_TOP keeps one instance if it is already on top.
                        Intent intent = new Intent(getActivity(), LiveActivity.class);
                        intent.putExtra("live_id", liveNoticeAdapter.getData().get(position).getLive_id());
                        intent.putExtra("classroom_id",
                                liveNoticeAdapter.getData().get(position).getClassroom_id());
                        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startActivity(intent);
                    }
                }
            }
        });

        // Refresh only starts when the scroll view is at its top; onRefreshBegin reloads every
        // section.
        pullDownRefreshLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Checks nsHomePage rather than the frame's own content view, because the nested
                // scroll view is what scrolls.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, nsHomePage, header);
            }

            // hideLoading or showComboPackages stops the spinner when a response arrives.
            @Override
            public void onRefreshBegin(PtrFrameLayout in) {
                presenter.cancelOrder(40, getActivity());
                loadBanners();
                // With unusedFlagB set, the three subject-bound lists are reloaded for the current
                // subject; otherwise only showOrderEmpty is requested.
                if (AppUtils.unusedFlagB) {
                    pageIndex = 1;
                    // Clearing before asking for page 1 matters because showComboPackages appends;
                    // without it, refreshed rows would follow the old ones.
                    curriculumAdapter.setNewData(null);
                    presenter.refundOrder(pageIndex, 2,
                            mainActivity.getSubjectId(), getActivity());
                    presenter.createOrder(1, mainActivity.getSubjectId(), 1, getActivity());
                    presenter.checkOrder(mainActivity.getSubjectId(), getActivity());
                } else {
                    presenter.showOrderEmpty(getActivity());
                }
            }
        });

        // First load on creation: the same requests as refresh, minus the subject lists, which
        // arrive through showUserSubject or reloadData.
        presenter.cancelOrder(40, getActivity());
        loadBanners();
        // This is the inverse of the refresh handler's branch: showOrderEmpty is only requested
        // here when unusedFlagB is not set.
        if (!AppUtils.unusedFlagB) {
            presenter.showOrderEmpty(getActivity());
        }
        // Updates tvProScreen through the shared helper, as onHiddenChanged, onSubjectChanged and
        // reloadData also do.
        AppUtils.showSubjectView(tvProScreen);
    }

    /**
     * Fetches banner ads directly and rebuilds the banner, the dots and the dot-sync listener. The
     * layout work matches showAdvertise, except that dot updates here run inside a try that
     * discards exceptions.
     */
    private void loadBanners() {
        String url = "https://api.courseapp.example/mv1/advertise/ad";
        // Tagged with the class's simple name, so OkGo can cancel these requests together by that
        // tag.
        OkGo.<String>get(url)
                .tag(HomePageFragment.class.getSimpleName())
                .params("category_id", "55")
                .execute(new DataCallback(getActivity()) {
                    @Override
                    public void onDataSuccess(String resultData) {
                        Gson gsonHelper = new Gson();
                        HomeBannerBean homeBannerBean =
                                gsonHelper.fromJson(resultData, HomeBannerBean.class);
                        // Each HomeBannerBean item is copied field by field into AdvertiseBean's
                        // list type, so BannerAdapter gets the same item type it takes from
                        // showAdvertise.
                        List<AdvertiseBean.DataBean.ListBean> advertises = new ArrayList<>();
                        for (HomeBannerBean.DataBean advertise : homeBannerBean.getData()) {
                            AdvertiseBean.DataBean.ListBean listBean =
                                    new AdvertiseBean.DataBean.ListBean();
                            listBean.setId(advertise.getId());
                            listBean.setCategory_id(advertise.getCategory_id());
                            listBean.setName(advertise.getName());
                            listBean.setImg(advertise.getImg());
                            listBean.setContent(advertise.getContent());
                            listBean.setUrl(advertise.getUrl());
                            listBean.setCreated_at(advertise.getCreated_at());
                            listBean.setUpdated_at(advertise.getUpdated_at());
                            advertises.add(listBean);
                        }
                        // An empty result or onDataError leaves the current banner and dots
                        // untouched.
                        if (advertises.size() > 0) {
                            llDot.removeAllViews();
                            // One dot view per ad. The first is a 10x5 dp oval marking the current
                            // page; the rest are 5x5 dp dots, each with a 3 dp left margin.
                            for (int i = 0; i < advertises.size(); i++) {
                                View view = new View(getActivity());
                                if (i == 0) {
                                    LinearLayout.LayoutParams params =
                                            new LinearLayout.LayoutParams(DisplayUtils.dp2px(10.0F),
                                                    DisplayUtils.dp2px(5.0F));
                                    params.setMargins(DisplayUtils.dp2px(3.0F), 0, 0, 0);
                                    view.setLayoutParams(params);
                                    view.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.red_oval_style));
                                } else {
                                    LinearLayout.LayoutParams params =
                                            new LinearLayout.LayoutParams(DisplayUtils.dp2px(5.0F),
                                                    DisplayUtils.dp2px(5.0F));
                                    params.setMargins(DisplayUtils.dp2px(3.0F), 0, 0, 0);
                                    view.setLayoutParams(params);
                                    view.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.red_dot_style));
                                }

                                llDot.addView(view);
                            }
                            // A new adapter and layout manager are set on every load, so the
                            // banner always restarts from the fresh list.
                            BannerAdapter adapter = new BannerAdapter(getActivity(),
                                    advertises);
                            rvBanner.setLayoutManager(
                                    new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL,
                                            false));
                            rvBanner.setHasFixedSize(true);
                            rvBanner.setAdapter(adapter);
                            if (advertises.size() == 0) {
                                rvBanner.setAutoPlaying(false);
                            } else {
                                rvBanner.setAutoPlaying(true);
                            }
                            // Removing the old listener first keeps exactly one listener.
                            // Otherwise each reload would add another that resizes the dots
                            // against a stale ad list.
                            if (bannerScrollListener != null) {
                                rvBanner.removeOnScrollListener(bannerScrollListener);
                            }
                            // The assignment inside the call stores the new listener, so the next
                            // rebuild can remove it.
                            rvBanner.addOnScrollListener(bannerScrollListener =
                                    new RecyclerView.OnScrollListener() {
                                        @Override
                                        public void onScrollStateChanged(
                                                @NonNull RecyclerView recyclerView, int newState) {
                                            // Dots are only updated once scrolling settles, so a
                                            // swipe in progress does not flicker them.
                                            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                                                try {
                                                    // The modulo maps the pager's position onto an ad
                                                    // index, so a looping position still finds its dot.
                                                    // Example: 3 ads at position 7 gives 7 % 3 = 1,
                                                    // widening the second dot.
                                                    int changePosition =
                                                            rvBanner.getCurrentPosition() % advertises.size();
                                                    for (int i = 0; i < llDot.getChildCount(); i++) {
                                                        if (i == changePosition) {
                                                            LinearLayout.LayoutParams params =
                                                                    new LinearLayout.LayoutParams(DisplayUtils.dp2px(10.0F),
                                                                            DisplayUtils.dp2px(5.0F));
                                                            params.setMargins(DisplayUtils.dp2px(3.0F), 0, 0, 0);
                                                            llDot.getChildAt(i).setLayoutParams(params);
                                                            llDot.getChildAt(i).setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.red_oval_style));
                                                        } else {
                                                            LinearLayout.LayoutParams params =
                                                                    new LinearLayout.LayoutParams(DisplayUtils.dp2px(5.0F),
                                                                            DisplayUtils.dp2px(5.0F));
                                                            params.setMargins(DisplayUtils.dp2px(3.0F), 0, 0, 0);
                                                            llDot.getChildAt(i).setLayoutParams(params);
                                                            llDot.getChildAt(i).setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.red_dot_style));
                                                        }
                                                    }
                                                } catch (Exception e) {
                                                }
                                            }
                                            super.onScrollStateChanged(recyclerView, newState);
                                        }
                                    });
                        }
                    }

                    @Override
                    public void onDataError(String error) {

                    }
                });
    }

    /**
     * mainActivity is assigned before super.onAttach. The host must be a MainActivity, or the cast
     * throws ClassCastException.
     */
    @Override
    public void onAttach(Context context) {
        mainActivity = (MainActivity) context;
        super.onAttach(context);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void showMessage(String title, String msg) {

    }

    /**
     * The presenter's loading signal is used only to mark load-more as finished, so a list with
     * load-more enabled stops asking for more pages.
     */
    @Override
    public void showLoading() {
        if (curriculumAdapter.isLoadMoreEnable()) {
            curriculumAdapter.loadMoreEnd();
        }
    }

    /**
     * Ends the pull-to-refresh spinner if one is running and does nothing otherwise.
     */
    @Override
    public void hideLoading() {
        if (pullDownRefreshLayout.isRefreshing()) {
            pullDownRefreshLayout.refreshComplete();
        }
    }

    @Override
    public void showCurriculumList(List<CurriculumBean.DataBean.ListBean> listBeans) {

    }

    /**
     * Answers the pay request from the live list. Type 0 opens the live screen; any other type
     * repeats the time-window, sign-in and entry logic of the live click handler. Both use
     * selectedLivePosition.
     */
    @Override
    public void showCount(int type) {
        // Uses the row stored when the user tapped, so the list must not be replaced between the
        // tap and this answer for the ids to match.
        if (type == 0) {
            //去直播间
            Intent intent = new Intent(getActivity(), LiveActivity.class);
            intent.putExtra("live_id", liveNoticeAdapter.getData().get(selectedLivePosition).getLive_id());
            intent.putExtra("classroom_id", liveNoticeAdapter.getData().get(selectedLivePosition).getClassroom_id());
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        } else {
            //进入直播
            if (AppUtils.isInTimeRange(liveNoticeAdapter.getData().get(selectedLivePosition).getCurrent_time(),
                    liveNoticeAdapter.getData().get(selectedLivePosition).getMin_time(),
                    liveNoticeAdapter.getData().get(selectedLivePosition).getMax_time())) {
                // As in the click handler, unusedFlagB sends the user to sign in before anything
                // else.
                if (AppUtils.unusedFlagB) {
                    Intent intent = new Intent(getActivity(), LoGoSignInActivity.class);
                    startActivity(intent);
                } else {
                    // Type "1" goes through the presenter and showLiveUrl; other types go through
                    // enterBlwLive.
                    if (liveNoticeAdapter != null && liveNoticeAdapter.getData() != null && liveNoticeAdapter.getData().size() > 0) {
                        if (liveNoticeAdapter.getData().get(selectedLivePosition).getType().equals("1")) {
                            presenter.submitOrder(liveNoticeAdapter.getData().get(selectedLivePosition).getLive_id(), liveNoticeAdapter.getData().get(selectedLivePosition).getClassroom_id(), getActivity());
                        } else {
                            enterBlwLive(liveNoticeAdapter.getData().get(selectedLivePosition).getBlw_channel_id(),
                                    liveNoticeAdapter.getData().get(selectedLivePosition).getLive_id(),
                                    liveNoticeAdapter.getData().get(selectedLivePosition).getClassroom_id());
                        }
                    }

                }
            } else {
                //如果没有在直播时间范围内，则跳入直播间查看直播公告
                Intent intent = new Intent(getActivity(), LiveActivity.class);
                // Outside the window, the live screen opens with the stored row's ids so its
                // notice can be shown.
                intent.putExtra("live_id", liveNoticeAdapter.getData().get(selectedLivePosition).getLive_id());
                intent.putExtra("classroom_id",
                        liveNoticeAdapter.getData().get(selectedLivePosition).getClassroom_id());
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            }

        }
    }

    /**
     * Tears down in order: timer, presenter, base view, then bindings, so nothing below touches
     * views after unbind.
     */
    @Override
    public void onDestroyView() {
        // Cancelling stops future ticks, purge drops the cancelled task, and nulling lets
        // showTodayLives create a fresh timer later.
        if (liveTimer != null) {
            liveTimer.cancel();
            liveTimer.purge();
            liveTimer = null;
        }
        // Lets the presenter drop its link to this view before the views go away.
        presenter.onDestroy();
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * On subject changed.
     *
     * @param subjectName the sub name
     */
    public void onSubjectChanged(String subjectName) {
        // Shows the new name at once; when showSubjectTitle is set and no selection has been
        // saved, it opens the picker.
        tvSubjectName.setText(subjectName);
        AppUtils.showSubjectView(tvProScreen);
        // The picker only opens when all four saved selections are empty. Any one saved value,
        // such as a province alone, suppresses it.
        if (AppUtils.showSubjectTitle) {
            String province = AppUtils.getStringPref("province_selected");
            String major = AppUtils.getStringPref("major_selected");
            String educateLevel = AppUtils.getStringPref("educate_selected");
            String subject = AppUtils.getStringPref("subject_selected");
            if (StringUtils.isEmpty(subject) && StringUtils.isEmpty(province)
                    && StringUtils.isEmpty(educateLevel) && StringUtils.isEmpty(major)) {
                // The popup is cached in a field, so repeated subject changes reuse one window
                // instead of creating new ones.
                if (specializePopup == null) {
                    specializePopup = new SpecializePopup(getContext());
                }
                specializePopup.showPopupWindow();
                // The listener is set again on each call. A pick makes the main activity restore
                // its subject from cache, and any exception it throws is discarded.
                specializePopup.setOnSelectedListener(
                        new SpecializePopup.OnSelectedListener() {
                            @Override
                            public void selectedListener(String subjectName, String subjectId) {
                                try {
                                    mainActivity.restoreSubjectFromCache();
                                } catch (Exception e) {

                                }
                            }
                        });
            }
        }
    }

    /**
     * One handler for every header and shortcut tap. Subject, search and list shortcuts pass the
     * current subject id from MainActivity, while the tab shortcuts post events.
     */
    @OnClick({R.id.ll_Subject_Name, R.id.tv_Live, R.id.tv_Audition, R.id.tv_Exercise,
            R.id.tv_Personal_Center, R.id.tv_More_Recommended_Class, R.id.tv_More_Live,
            R.id.tv_More_Class, R.id.tv_Service, R.id.tv_Search, R.id.tv_pro_screen})
    public void onViewClicked(View view) {
        // Unlike onSubjectChanged, the tv_pro_screen branch builds a new popup on each tap instead
        // of reusing the field.
        SpecializePopup specializePopup;
        switch (view.getId()) {
            case R.id.ll_Subject_Name:
                mainActivity.loadSubjectList();
                break;
            case R.id.tv_pro_screen:
                specializePopup = new SpecializePopup(getContext());
                specializePopup.showPopupWindow();
                specializePopup.setOnSelectedListener(
                        new SpecializePopup.OnSelectedListener() {
                            @Override
                            public void selectedListener(String subjectName, String subjectId) {
                                try {
                                    mainActivity.restoreSubjectFromCache();
                                } catch (Exception e) {

                                }
                            }
                        });
                break;
            case R.id.tv_Live:
                Intent intent = new Intent(getActivity(), LiveListActivity.class);
                intent.putExtra("subject_id", mainActivity.getSubjectId());
                startActivity(intent);
                break;
            case R.id.tv_Audition:
                Intent intents = new Intent(getActivity(), PublicClassActivity.class);
                intents.putExtra("subject_id", mainActivity.getSubjectId());
                startActivity(intents);
                break;
            case R.id.tv_Exercise:
                // Sticky posting lets a subscriber that registers later still receive the tab
                // switch; 2 and 4 are the tab indexes the subscriber reads.
                EventBus.getDefault().postSticky(new TabSwitchEvent(2));
                break;
            case R.id.tv_Personal_Center:
                EventBus.getDefault().postSticky(new TabSwitchEvent(4));
                break;
            case R.id.tv_More_Recommended_Class:
                Intent intents1 = new Intent(getActivity(), CourseCenterActivity.class);
                intents1.putExtra("subject_id", mainActivity.getSubjectId());
                startActivity(intents1);
                break;
            case R.id.tv_More_Live:
                Intent intent2 = new Intent(getActivity(), LiveListActivity.class);
                intent2.putExtra("subject_id", mainActivity.getSubjectId());
                startActivity(intent2);
                break;
            case R.id.tv_More_Class:
                Intent intent3 = new Intent(getActivity(), PublicClassActivity.class);
                intent3.putExtra("subject_id", mainActivity.getSubjectId());
                startActivity(intent3);
                break;
            case R.id.tv_Service:
                // Opens the customer-service chat page in the in-app web screen, with "客服" as its
                // title.
                Intent intent1 = new Intent(getActivity(), WebActivity.class);
                intent1.putExtra("url",
                        "https://yzf.qq.com/xv/web/static/chat/index.html?sign" +
                                "=YOUR_CHAT_SIGN");
                intent1.putExtra("title", "客服");
                startActivity(intent1);
                break;
            case R.id.tv_Search:
                Intent intent4 = new Intent(getActivity(), SearchCriteriaActivity.class);
                intent4.putExtra("subject_id", mainActivity.getSubjectId());
                startActivity(intent4);
                break;
            default:
        }
    }

    /**
     * Reload data.
     *
     * @param subjectId the sub id
     */
    public void reloadData(String subjectId) {
        // Same reset as a refresh, but for the subject id given, which may differ from
        // MainActivity's current one.
        pageIndex = 1;
        // Cleared before page 1 because showComboPackages appends.
        curriculumAdapter.setNewData(null);
        presenter.refundOrder(pageIndex, 2, subjectId, getActivity());
        presenter.createOrder(1, subjectId, 1, getActivity());
        presenter.checkOrder(subjectId, getActivity());
        AppUtils.showSubjectView(tvProScreen);
    }

    /**
     * Called with the user's saved subject. It reloads the three subject lists and shows its name;
     * with no subject, the main activity loads the subject list instead.
     */
    @Override
    public void showUserSubject(UserBean.DataBean.SubjectBean subject) {
        // Resets the paging and clears the list first, so page 1 replaces the old rows.
        if (subject != null) {
            pageIndex = 1;
            curriculumAdapter.setNewData(null);
            presenter.refundOrder(pageIndex, 2, subject.getId(), getActivity());
            presenter.createOrder(1, subject.getId(), 1, getActivity());
            presenter.checkOrder(subject.getId(), getActivity());
            tvSubjectName.setText(subject.getName());
        } else {
            mainActivity.loadSubjectList();
        }
    }

    /**
     * Builds the banner from presenter data exactly as loadBanners does, but without the try
     * around the dot update.
     */
    @Override
    public void showAdvertise(List<AdvertiseBean.DataBean.ListBean> advertises) {
        // An empty list leaves the current banner untouched.
        if (advertises.size() > 0) {
            llDot.removeAllViews();
            for (int i = 0; i < advertises.size(); i++) {
                View view = new View(getActivity());
                if (i == 0) {
                    LinearLayout.LayoutParams params =
                            new LinearLayout.LayoutParams(DisplayUtils.dp2px(10.0F),
                                    DisplayUtils.dp2px(5.0F));
                    params.setMargins(DisplayUtils.dp2px(3.0F), 0, 0, 0);
                    view.setLayoutParams(params);
                    view.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.red_oval_style));
                } else {
                    LinearLayout.LayoutParams params =
                            new LinearLayout.LayoutParams(DisplayUtils.dp2px(5.0F),
                                    DisplayUtils.dp2px(5.0F));
                    params.setMargins(DisplayUtils.dp2px(3.0F), 0, 0, 0);
                    view.setLayoutParams(params);
                    view.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.red_dot_style));
                }

                llDot.addView(view);
            }
            BannerAdapter adapter = new BannerAdapter(getActivity(),
                    advertises);
            rvBanner.setLayoutManager(
                    new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL,
                            false));
            rvBanner.setHasFixedSize(true);
            rvBanner.setAdapter(adapter);
            if (advertises.size() == 0) {
                rvBanner.setAutoPlaying(false);
            } else {
                rvBanner.setAutoPlaying(true);
            }
            if (bannerScrollListener != null) {
                rvBanner.removeOnScrollListener(bannerScrollListener);
            }
            rvBanner.addOnScrollListener(bannerScrollListener =
                    new RecyclerView.OnScrollListener() {
                        @Override
                        public void onScrollStateChanged(
                                @NonNull RecyclerView recyclerView, int newState) {
                            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                                // The modulo maps a looping position onto an ad index: with 4 ads,
                                // position 9 selects dot 1.
                                int changePosition =
                                        rvBanner.getCurrentPosition() % advertises.size();
                                for (int i = 0; i < llDot.getChildCount(); i++) {
                                    if (i == changePosition) {
                                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DisplayUtils.dp2px(10.0F), DisplayUtils.dp2px(5.0F));
                                        params.setMargins(DisplayUtils.dp2px(3.0F), 0, 0, 0);
                                        llDot.getChildAt(i).setLayoutParams(params);
                                        llDot.getChildAt(i).setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.red_oval_style));
                                    } else {
                                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DisplayUtils.dp2px(5.0F), DisplayUtils.dp2px(5.0F));
                                        params.setMargins(DisplayUtils.dp2px(3.0F), 0, 0, 0);
                                        llDot.getChildAt(i).setLayoutParams(params);
                                        llDot.getChildAt(i).setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.red_dot_style));
                                    }
                                }
                            }
                            super.onScrollStateChanged(recyclerView, newState);
                        }
                    });
        }

    }

    /**
     * Appends one page and shows the section, ending whichever load-more or refresh is running so
     * the footer or spinner resets.
     */
    @Override
    public void showComboPackages(List<ComboPackageBean.DataBean.ListBean> listBeans) {
        llRecommended.setVisibility(View.VISIBLE);
        // Completing load-more lets the footer fire again for the next page; showLoading ends
        // paging entirely.
        if (curriculumAdapter.isLoading()) {
            curriculumAdapter.loadMoreComplete();
        }
        if (pullDownRefreshLayout.isRefreshing()) {
            pullDownRefreshLayout.refreshComplete();
        }
        // Rows are appended, never replaced, which is why every reload clears the adapter and sets
        // pageIndex to 1 first.
        curriculumAdapter.addData(listBeans);
    }

    /**
     * Hides the whole recommended section, including its header and more link.
     */
    @Override
    public void showEmptyState() {
        llRecommended.setVisibility(View.GONE);
    }

    /**
     * Hides the trial-class strip and empties its adapter, so stale rows cannot show when it
     * reappears.
     */
    @Override
    public void showRetry() {
        llClass.setVisibility(View.GONE);
        publicClassAdapter.setNewData(null);
    }

    /**
     * Shows the strip and replaces its rows with the new list.
     */
    @Override
    public void showTrialVideos(List<TrialVideoBean.DataBean.ListBean> listBeans) {
        llClass.setVisibility(View.VISIBLE);
        publicClassAdapter.setNewData(listBeans);
    }

    /**
     * Lazily created in onSubjectChanged and reused there.
     */
    private SpecializePopup specializePopup;

    /**
     * The fragment is shown and hidden as a tab. Showing it refreshes the header and every
     * section; hiding it stops banner autoplay.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        if (!hidden) {
            tvSubjectName.setText(mainActivity.getSubjectName());
            AppUtils.showSubjectView(tvProScreen);
            // Autoplay resumes only if the banner already has item views, so an empty banner does
            // not start playing.
            if (rvBanner.getChildCount() > 0) {
                rvBanner.setAutoPlaying(true);
            }
            // Showing the tab repeats the refresh handler's requests, so every return to it
            // reloads the data.
            presenter.cancelOrder(40, getActivity());
            loadBanners();
            if (AppUtils.unusedFlagB) {
                pageIndex = 1;
                curriculumAdapter.setNewData(null);
                presenter.refundOrder(pageIndex, 2,
                        mainActivity.getSubjectId(), getActivity());
                presenter.createOrder(1, mainActivity.getSubjectId(), 1, getActivity());
                presenter.checkOrder(mainActivity.getSubjectId(), getActivity());
            } else {
                presenter.showOrderEmpty(getActivity());
            }
        } else {
            // Autoplay stops while hidden so the banner does not scroll out of view.
            rvBanner.setAutoPlaying(false);
        }
        // super runs last, after this fragment's own show or hide work.
        super.onHiddenChanged(hidden);
    }

    /**
     * Shows today's lives and starts a minute timer that moves each item's current_time forward,
     * so the time-window checks in the click handlers stay current without refetching.
     */
    @Override
    public void showTodayLives(final List<ToDayLiveBean.DataBean.ListBean> toDayLiveBeans) {
        // An empty list hides the section and stops any running timer.
        if (toDayLiveBeans.size() > 0) {
            llLive.setVisibility(View.VISIBLE);
            liveNoticeAdapter.setNewData(toDayLiveBeans);

            // The old timer is stopped first, so only one task mutates a list at a time.
            if (liveTimer != null) {
                liveTimer.cancel();
                liveTimer.purge();
                liveTimer = null;
            }

            // The first tick comes 60 s after scheduling and then every 60 s. Example: after three
            // ticks, each current_time is 180000 ms past its fetched value.
            liveTimer = new Timer();
            // advance each item's current time by one minute every minute
            liveTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // Runs on the Timer thread and rewrites the same list objects the adapter
                    // holds; the view update is posted separately.
                    for (int i = 0; i < toDayLiveBeans.size(); i++) {
                        toDayLiveBeans.get(i).setCurrent_time(AppUtils.formatTimeMillis(AppUtils.parseTimeMillis(toDayLiveBeans.get(i).getCurrent_time()) + 60000L));
                    }

                    // The adapter may only be touched on the UI thread, so the refresh is posted
                    // to the main activity.
                    mainActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            liveNoticeAdapter.setNewData(toDayLiveBeans);
                        }
                    });
                }
            }, 60000L, 60000L);

        } else {
            // Hidden with the timer stopped; the previous rows stay in the adapter until new data
            // arrives.
            llLive.setVisibility(View.GONE);
            if (liveTimer != null) {
                liveTimer.cancel();
                liveTimer.purge();
                liveTimer = null;
            }
        }
    }

    /**
     * 进入保利威线上直播间
     *
     * @param channelId    频道号
     * @param live_id      直播id
     * @param classroom_id 课程id
     */
    private void enterBlwLive(String channelId, String live_id, String classroom_id) {
        // Fetches the live player config. The data field is read as a string and parsed again as
        // an object, from which appSecret is taken.
        OkGo.<String>get("https://api.courseapp" +
                ".example/mv1/live-course/app-blw-live-config")
                .execute(new DataCallback(mainActivity) {
                    @Override
                    public void onDataError(String errorData) {
                        ToastUtils2.show(errorData);
                    }

                    @Override
                    public void onDataSuccess(final String resultData) {
                        try {
                            // Any JSON error, such as a missing data or appSecret key, is caught,
                            // and nothing opens.
                            JSONObject jsonObject = new JSONObject(resultData);
                            String data = jsonObject.getString("data");
                            JSONObject dataObject = new JSONObject(data);
                            String app_secret = dataObject.getString("appSecret");
                            // The channel, the secret and both ids go to LivePlayHelper, which
                            // decides how to enter the live.
                            if (null != app_secret) {
                                LivePlayHelper.checkPlayStatus(mainActivity, channelId,
                                        app_secret, classroom_id, live_id);
                            }
                        } catch (Exception e) {

                        }
                    }
                });
    }

    /**
     * Answers the type-1 live request: stores the channel number on the shared user, then opens
     * the stream player with the play URL, online count and live id.
     */
    @Override
    public void showLiveUrl(LiveUrlBean.DataBean dataBean) {
        // The shared AppUtils.user is changed, so later readers of its channel id see this live's
        // frequency number.
        AppUtils.user.setChannelId(dataBean.getFrequency_no());
        //进入直播
        Intent intent = new Intent(getActivity(),
                LivePlayActivity.class);
        intent.putExtra("play_url", dataBean.getPlay_flv_url());
        intent.putExtra("online_num", dataBean.getOnline_num());
        intent.putExtra("live_id", dataBean.getLive_id());
        // The classroom id comes from the tapped row rather than the response, so
        // selectedLivePosition must still point at the row that started the request.
        intent.putExtra("classroom_id",
                liveNoticeAdapter.getData().get(selectedLivePosition).getClassroom_id());
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }
}
