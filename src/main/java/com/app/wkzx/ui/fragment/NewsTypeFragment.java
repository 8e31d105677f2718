/*
 * Shows one news category for a subject: a paged article list with pull-to-refresh and, for
 * category 0, a horizontal carousel of up to three pages built from a first request. initView
 * reads the arguments written by newInstance, sets up both adapters and sends the first request
 * through the presenter, and results are handled by the NewsListView callbacks below. For category
 * 0 the first response fills the carousel and sends a second request whose results fill the list,
 * and the choicenessPending flag tells which of the two a response belongs to. Refresh and
 * reloadBySubject reset the page counter and both adapters and start the same sequence again.
 */
package com.app.wkzx.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.app.wkzx.bean.ChoicenessNewBean;
import com.app.wkzx.bean.NewsListBean;
import com.app.wkzx.view.NewsListView;
import com.app.wkzx.presenter.NewsListPresenter;
import com.app.wkzx.presenter.NewsListPresenter2;
import com.app.wkzx.ui.activity.CourseCenterActivity;
import com.app.wkzx.ui.activity.ExamCalendarActivity;
import com.app.wkzx.ui.activity.NewDetailsActivity;
import com.app.wkzx.ui.activity.QuestionListActivity;
import com.app.wkzx.ui.adapter.ChoicenessAdapter;
import com.app.wkzx.ui.adapter.HotNewsAdapter;
import com.app.wkzx.ui.custom_view.PullDownRefreshLayout;
import com.app.wkzx.ui.custom_view.LoadMoreFooterView;
import com.app.wkzx.utils.SafeClickListener;
import com.app.wkzx.utils.AppUtils;
import com.app.wkzx.utils.DisplayUtils;
import com.app.wkzx.utils.TabSwitchEvent;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lihang.ShadowLayout;
import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @描述: 资讯分类
 */

public class NewsTypeFragment extends BaseFragment implements NewsListView {
    /**
     * These fields are set by the generated NewsTypeFragment_ViewBinding when ButterKnife.bind
     * runs in onCreateView, and they are null again after onDestroyView.
     */
    @BindView(R.id.news_type_recycle)
    RecyclerView newsTypeRecycle;
    @BindView(R.id.sl_Exam_Calendar)
    ShadowLayout slExamCalendar;
    @BindView(R.id.sl_Test_Questions)
    ShadowLayout slTestQuestions;
    @BindView(R.id.rv_Choieness)
    RecyclerViewPager rvChoieness;
    @BindView(R.id.tv_CurrentPage)
    TextView tvCurrentPage;
    @BindView(R.id.tv_SumPage)
    TextView tvSumPage;
    @BindView(R.id.ll_Dot)
    LinearLayout llDot;
    @BindView(R.id.ll_Choiceness_News)
    LinearLayout llChoicenessNews;
    @BindView(R.id.n_ScrollView)
    NestedScrollView nScrollView;
    @BindView(R.id.ll_Head_Menu)
    LinearLayout llHeadMenu;
    /**
     * Handle returned by ButterKnife.bind; onDestroyView calls unbind on it to clear the bound
     * views and their click listeners.
     */
    Unbinder unbinder;
    @BindView(R.id.pull_Down_RefreshLayout)
    PullDownRefreshLayout pullDownRefreshLayout;
    /**
     * 0 selects the carousel-plus-list mode; initView reads it with -1 as the fallback when the
     * key is absent.
     */
    private int categoryId;
    private String subjectId;
    /**
     * 1-based page of the list request; load-more increments it and refresh or subject reload
     * resets it to 1.
     */
    private int pageNum = 1;
    /**
     * Sent with every request; the carousel grouping in showNewsList handles at most 10 items, the
     * same number.
     */
    private int pageSize = 10;
    private HotNewsAdapter newsTypeAdapter;
    /**
     * Created in initView and released in onDestroy; it is still null before initView, which
     * reloadBySubject checks for.
     */
    private NewsListPresenter2 presenter;
    private ChoicenessAdapter choicenessAdapter;
    /**
     * True while a category 0 fragment still waits for its carousel response. It picks the branch
     * a response takes in showNewsList and blocks vertical scrolling of the list meanwhile.
     */
    private boolean choicenessPending;
    //上级科目名
    private String subjectName;

    @Override
    protected int getLayoutResID() {
        return R.layout.frg_news_type;
    }

    //适配器初始化
    private void initAdapters() {
        /*轮播适配器*/
        choicenessAdapter = new ChoicenessAdapter(R.layout.choiceness_item, null);
        // Pages run sideways; each adapter item is one ChoicenessNewBean page built in
        // showNewsList.
        rvChoieness.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        rvChoieness.setAdapter(choicenessAdapter);

        //资讯列表适配器
        newsTypeAdapter = new HotNewsAdapter(R.layout.item_new_type, null);
        // Vertical scrolling is refused while choicenessPending is true, so the list stays still
        // until the carousel is built and the list request has been sent.
        newsTypeRecycle.setLayoutManager(new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                if (choicenessPending) {
                    return false;
                }
                return super.canScrollVertically();
            }
        });
        // Empty view that the list adapter shows while its data is empty, for instance right after
        // a refresh clears it or when a response has no items.
        View view = getLayoutInflater().inflate(R.layout.default_layout, null);
        ImageView imgIcon = view.findViewById(R.id.img_Icon);
        TextView tvTip = view.findViewById(R.id.tv_Tip);
        TextView tvButton = view.findViewById(R.id.tv_Button);//点击按钮
        tvButton.setVisibility(View.VISIBLE);
        imgIcon.setImageResource(R.mipmap.new_default_icon);
        tvTip.setText("暂无相关资讯哦~");
        tvButton.setText("去首页看看");
        newsTypeAdapter.setEmptyView(view);
        newsTypeRecycle.setAdapter(newsTypeAdapter);

        // Custom footer drawn during load-more and after loadMoreEnd.
        newsTypeAdapter.setLoadMoreView(new LoadMoreFooterView());

        // The button does not navigate by itself; it posts TabSwitchEvent(0) on the default
        // EventBus, so a subscriber elsewhere has to carry out the switch.
        tvButton.setOnClickListener(new SafeClickListener() {//去首页看看
            @Override
            public void onSafeClick() {
                EventBus.getDefault().post(new TabSwitchEvent(0));
            }
        });

        /*点击详情*/
        newsTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked item is cast to NewsListBean.DataBean.ListBean, so the list adapter
                // must hold only that type; its id reaches the details screen as "article_id".
                Intent intent = new Intent(getActivity(), NewDetailsActivity.class);
                intent.putExtra("article_id", ((NewsListBean.DataBean.ListBean) adapter.getData().get(position)).getId());
                startActivity(intent);
            }
        });
        /*加载更多*/
        newsTypeAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is advanced before the request, and mode 1 is used, so once
                // choicenessPending is false the response takes the append branch of showNewsList.
                pageNum++;
                newsTypeAdapter.setEnableLoadMore(true);
                presenter.getNewsList(pageNum, pageSize, subjectId, categoryId, 1, getActivity());
            }
        }, newsTypeRecycle);

        /*滑动监听*/
        rvChoieness.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // The modulo maps the pager position onto the page count; for example, with 3
                    // pages and position 4, page is 4 % 3 = 1 and the counter shows "2".
                    int page = rvChoieness.getCurrentPosition() % choicenessAdapter.getData().size();
                    tvCurrentPage.setText("" + (page + 1));
                    for (int i = 0; i < llDot.getChildCount(); i++) {
                        if (i == page) {
                            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DisplayUtils.dp2px(10), DisplayUtils.dp2px(5));
                            layoutParams.setMargins(DisplayUtils.dp2px(3), 0, 0, 0);
                            llDot.getChildAt(i).setLayoutParams(layoutParams);
                            llDot.getChildAt(i).setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.red_oval_style));
                        } else {
                            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DisplayUtils.dp2px(5), DisplayUtils.dp2px(5));
                            layoutParams.setMargins(DisplayUtils.dp2px(3), 0, 0, 0);
                            llDot.getChildAt(i).setLayoutParams(layoutParams);
                            llDot.getChildAt(i).setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.gray_dot_style));
                        }

                    }
                }
                super.onScrollStateChanged(recyclerView, newState);
            }
        });

    }

    /*实例化*/
    public static NewsTypeFragment newInstance(String subjectId, int pid, String subjectName) {
        NewsTypeFragment newsTypeFragment = new NewsTypeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("mSubjectName", subjectName);
        bundle.putString("subject_id", subjectId);
        bundle.putInt("category_id", pid);
        newsTypeFragment.setArguments(bundle);
        return newsTypeFragment;
    }


    @Override
    public void showLoading() {
        newsTypeAdapter.loadMoreEnd();//加载更多显示没有更多数据
    }

    @Override
    public void hideLoading() {
        /**关闭下拉刷新*/
        if (pullDownRefreshLayout.isRefreshing()) {
            pullDownRefreshLayout.refreshComplete();
        }
    }

    @Override
    public void showNewsList(List<NewsListBean.DataBean.ListBean> list) {
        if (categoryId == 0 && choicenessPending) {/*如果分类为0，且精选没加载*/
            llHeadMenu.setVisibility(View.VISIBLE);
            choicenessPending = false;//精选加载完成
            // Old dots are removed first because one dot per carousel page is added again below.
            llDot.removeAllViews();
            List<ChoicenessNewBean> datas = new ArrayList<>();
            List<ChoicenessNewBean.ChoicenessNewsBean> timeNews = new ArrayList<>();
            ChoicenessNewBean timeBean = new ChoicenessNewBean();

            List<ChoicenessNewBean.ChoicenessNewsBean> weekNews = new ArrayList<>();
            ChoicenessNewBean weekBean = new ChoicenessNewBean();
            List<ChoicenessNewBean.ChoicenessNewsBean> monNews = new ArrayList<>();
            ChoicenessNewBean monBean = new ChoicenessNewBean();
            // Pages take two items each in list order: 5 to 10 items give three pages (indexes
            // 0-1, 2-3, 4-5, with items from index 6 not shown), 3 or 4 give two, and 1 or 2 give
            // one. For example, 5 items give pages of 2, 2 and 1. A size of 0 or above 10 matches
            // no case, so the carousel gets no pages and the total text keeps its old value.
            switch (list.size()) {
                case 10:
                case 9:
                case 8:
                case 7:
                case 6:
                case 5:
                    tvSumPage.setText("/3");
                    for (int i = 0; i < list.size(); i++) {
                        if (i < 2) {
                            ChoicenessNewBean.ChoicenessNewsBean bean = new ChoicenessNewBean.ChoicenessNewsBean();
                            bean.setId(list.get(i).getId());
                            bean.setName(list.get(i).getName());
                            bean.setCategory_id(list.get(i).getCategory_id());
                            bean.setImg(list.get(i).getImg());
                            bean.setCreated_at(list.get(i).getCreated_at());
                            bean.setView_count(list.get(i).getView_count());
                            bean.setShort_name(list.get(i).getShort_name());
                            timeNews.add(bean);
                            // The same list object is set again on each add, so the page holds
                            // every item gathered so far.
                            timeBean.setChoiceness_news(timeNews);
                        } else if (i < 4) {
                            ChoicenessNewBean.ChoicenessNewsBean bean = new ChoicenessNewBean.ChoicenessNewsBean();
                            bean.setId(list.get(i).getId());
                            bean.setName(list.get(i).getName());
                            bean.setCategory_id(list.get(i).getCategory_id());
                            bean.setImg(list.get(i).getImg());
                            bean.setCreated_at(list.get(i).getCreated_at());
                            bean.setView_count(list.get(i).getView_count());
                            bean.setShort_name(list.get(i).getShort_name());
                            weekNews.add(bean);
                            weekBean.setChoiceness_news(weekNews);
                        } else if (i < 6) {
                            ChoicenessNewBean.ChoicenessNewsBean bean = new ChoicenessNewBean.ChoicenessNewsBean();
                            bean.setId(list.get(i).getId());
                            bean.setName(list.get(i).getName());
                            bean.setCategory_id(list.get(i).getCategory_id());
                            bean.setImg(list.get(i).getImg());
                            bean.setCreated_at(list.get(i).getCreated_at());
                            bean.setView_count(list.get(i).getView_count());
                            bean.setShort_name(list.get(i).getShort_name());
                            monNews.add(bean);
                            monBean.setChoiceness_news(monNews);
                        }
                    }
                    // All three pages are added even when the third holds a single item.
                    datas.add(timeBean);
                    datas.add(weekBean);
                    datas.add(monBean);
                    break;
                case 4:
                case 3:
                    tvSumPage.setText("/2");
                    for (int i = 0; i < list.size(); i++) {
                        if (i < 2) {
                            ChoicenessNewBean.ChoicenessNewsBean bean = new ChoicenessNewBean.ChoicenessNewsBean();
                            bean.setId(list.get(i).getId());
                            bean.setName(list.get(i).getName());
                            bean.setCategory_id(list.get(i).getCategory_id());
                            bean.setImg(list.get(i).getImg());
                            bean.setCreated_at(list.get(i).getCreated_at());
                            bean.setView_count(list.get(i).getView_count());
                            bean.setShort_name(list.get(i).getShort_name());
                            timeNews.add(bean);
                            timeBean.setChoiceness_news(timeNews);
                        } else {
                            ChoicenessNewBean.ChoicenessNewsBean bean = new ChoicenessNewBean.ChoicenessNewsBean();
                            bean.setId(list.get(i).getId());
                            bean.setName(list.get(i).getName());
                            bean.setCategory_id(list.get(i).getCategory_id());
                            bean.setImg(list.get(i).getImg());
                            bean.setCreated_at(list.get(i).getCreated_at());
                            bean.setView_count(list.get(i).getView_count());
                            bean.setShort_name(list.get(i).getShort_name());
                            weekNews.add(bean);
                            weekBean.setChoiceness_news(weekNews);
                        }
                    }
                    datas.add(timeBean);
                    datas.add(weekBean);
                    break;
                case 2:
                case 1:
                    for (int i = 0; i < list.size(); i++) {
                        tvSumPage.setText("/1");
                        ChoicenessNewBean.ChoicenessNewsBean bean = new ChoicenessNewBean.ChoicenessNewsBean();
                        bean.setId(list.get(i).getId());
                        bean.setName(list.get(i).getName());
                        bean.setCategory_id(list.get(i).getCategory_id());
                        bean.setImg(list.get(i).getImg());
                        bean.setCreated_at(list.get(i).getCreated_at());
                        bean.setView_count(list.get(i).getView_count());
                        bean.setShort_name(list.get(i).getShort_name());
                        timeNews.add(bean);
                        timeBean.setChoiceness_news(timeNews);
                    }
                    datas.add(timeBean);
                    break;
            }
            // Replaces the carousel pages; the dot loop below reads the page count back from the
            // adapter.
            choicenessAdapter.setNewData(datas);
            // choicenessPending is already false, so the response to this mode 1 request takes the
            // append branch, fills the list and lets it scroll vertically again.
            presenter.getNewsList(pageNum, pageSize, subjectId, categoryId, 1, getActivity());
            // One dot per page; the first one starts active to match the carousel's initial
            // position.
            for (int i = 0; i < choicenessAdapter.getData().size(); i++) {
                View dot = new View(getActivity());
                if (i == 0) {
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DisplayUtils.dp2px(10), DisplayUtils.dp2px(5));
                    layoutParams.setMargins(DisplayUtils.dp2px(3), 0, 0, 0);
                    dot.setLayoutParams(layoutParams);
                    dot.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.red_oval_style));
                } else {
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DisplayUtils.dp2px(5), DisplayUtils.dp2px(5));
                    layoutParams.setMargins(DisplayUtils.dp2px(3), 0, 0, 0);
                    dot.setLayoutParams(layoutParams);
                    dot.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.gray_dot_style));
                }
                llDot.addView(dot);
            }
        } else {
            // A load-more response must be marked complete before appending so the footer returns
            // to idle; first-page responses skip this step.
            if (newsTypeAdapter.isLoading()) {
                newsTypeAdapter.loadMoreComplete();
            }
            // addData appends, which is why refresh and reload clear the adapter with
            // setNewData(null) before asking for page 1 again.
            newsTypeAdapter.addData(list);
        }
        /**关闭下拉刷新*/
        if (pullDownRefreshLayout.isRefreshing()) {
            pullDownRefreshLayout.refreshComplete();
        }
    }

    /**
     * Switches the subject and restarts from page 1, clearing both adapters and arming the
     * carousel step again for category 0. The adapter null checks cover calls before initAdapters
     * has run, and before initView creates the presenter only the fields change and no request is
     * sent. Category 0 asks with mode 0 so its first response builds the carousel; other
     * categories ask with mode 1 directly.
     */
    public void reloadBySubject(String subjectId) {
        this.subjectId = subjectId;
        if (newsTypeAdapter != null) {
            newsTypeAdapter.setNewData(null);
        }
        if (choicenessAdapter != null) {
            choicenessAdapter.setNewData(null);
        }
        pageNum = 1;
        choicenessPending = categoryId == 0;
        if (presenter == null) {
            return;
        }
        if (categoryId == 0) {
            presenter.getNewsList(1, pageSize, subjectId, categoryId, 0, getActivity());
        } else {
            presenter.getNewsList(1, pageSize, subjectId, categoryId, 1, getActivity());
        }

    }

    @Override
    protected void initView() {
        presenter = new NewsListPresenter(this);
        Bundle arguments = getArguments();
        if (arguments != null) {
            subjectName = arguments.getString("mSubjectName");
            subjectId = arguments.getString("subject_id");
            // The -1 fallback keeps a bundle without this key out of carousel mode, which needs
            // exactly 0.
            categoryId = arguments.getInt("category_id", -1);
            if (categoryId == 0) {/*判断是否是点的精选*/
                choicenessPending = true;
            } else {
                choicenessPending = false;
            }
        }
        initAdapters();
        /*下拉刷新*/
        pullDownRefreshLayout.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                newsTypeAdapter.setNewData(null);
                choicenessAdapter.setNewData(null);
                pageNum = 1;
                choicenessPending = categoryId == 0;
                if (categoryId == 0) {
                    presenter.getNewsList(pageNum, pageSize, subjectId, categoryId, 0, getActivity());
                } else {
                    presenter.getNewsList(pageNum, pageSize, subjectId, categoryId, 1, getActivity());
                }
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View view, View view1) {
                // The NestedScrollView decides instead of the default content view: the pull may
                // start only when it cannot scroll further up.
                return PtrDefaultHandler.checkContentCanBePulledDown(ptrFrameLayout, nScrollView, view1);
            }
        });
        if (categoryId == 0) {
            presenter.getNewsList(pageNum, pageSize, subjectId, categoryId, 0, getActivity());
        } else {
            presenter.getNewsList(pageNum, pageSize, subjectId, categoryId, 1, getActivity());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife binds the fields on the view the base class returns, and the Unbinder is
        // kept for onDestroyView.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        // Assumes initView has created the presenter; it is released before the base class's own
        // teardown.
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after super nulls the bound fields and removes the click listeners; a second
        // unbind throws IllegalStateException.
        unbinder.unbind();
    }

    @OnClick({R.id.sl_Exam_Calendar, R.id.sl_Test_Questions, R.id.sl_Curriculum_Choiceness})
    public void onViewClicked(View view) {
        // All three header cards arrive here; each passes subject_id, and only the exam calendar
        // also receives the subject name.
        switch (view.getId()) {
            case R.id.sl_Exam_Calendar://考试日历
                Intent intent = new Intent(getActivity(), ExamCalendarActivity.class);
                intent.putExtra("subjectName", subjectName);
                intent.putExtra("subject_id", subjectId);
                startActivity(intent);
                break;
            case R.id.sl_Test_Questions://考试真题
                Intent questionsIntent = new Intent(getActivity(), QuestionListActivity.class);
                questionsIntent.putExtra("subject_id", subjectId);
                questionsIntent.putExtra("topic_id", "666");/*以666标志是考试真题*/
                startActivity(questionsIntent);
                break;
            case R.id.sl_Curriculum_Choiceness://精品课程
                Intent curriculumIntent = new Intent(getActivity(), CourseCenterActivity.class);
                curriculumIntent.putExtra("subject_id", subjectId);
                startActivity(curriculumIntent);
                break;
        }
    }
}
