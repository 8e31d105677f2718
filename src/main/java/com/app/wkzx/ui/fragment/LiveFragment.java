/*
 * Lists the live classes of one subject and pages through them. initView builds the presenter and
 * adapter and asks for page 1. The presenter answers through the LiveScheduleView callbacks:
 * showLiveSchedule appends a page, and showLoading ends paging and shows a placeholder when
 * nothing loaded. pageIndex is shared by load-more, pull-to-refresh and reloadForSubject:
 * load-more increments it and appends, while the other two reset it to 1 and clear the list first.
 * Two header tiles open LiveListActivity for the free or paid list of the same subject.
 */
package com.app.wkzx.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.app.wkzx.R;
import com.app.wkzx.base.BaseFragment;
import com.app.wkzx.bean.LiveListBean;
import com.app.wkzx.presenter.LiveListPresenter;
import com.app.wkzx.presenter.LiveListPresenterImpl;
import com.app.wkzx.ui.activity.LiveActivity;
import com.app.wkzx.ui.activity.LiveListActivity;
import com.app.wkzx.ui.adapter.LiveCourseAdapter;
import com.app.wkzx.ui.custom_view.DampScrollView;
import com.app.wkzx.ui.custom_view.LoadMoreFooterView;
import com.app.wkzx.ui.custom_view.PullDownRefreshLayout;
import com.app.wkzx.view.LiveScheduleView;
import com.chad.library.adapter.base.BaseQuickAdapter;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.List;

public class LiveFragment extends BaseFragment implements LiveScheduleView {

    @BindView(R.id.rv_Live)
    RecyclerView rvLive;
    @BindView(R.id.n_ScrollView)
    DampScrollView nScrollView;
    @BindView(R.id.pull_Down_RefreshLayout)
    PullDownRefreshLayout pullDownRefreshLayout;
    Unbinder unbinder;

    private LiveCourseAdapter adapter;
    private static LiveFragment sInstance;
    private LiveListPresenter presenter;
    /**
     * 1-based page number of the latest request.
     */
    private int pageIndex = 1;
    private View emptyView;
    private String subjectId;

    // 科目id作为参数
    public static LiveFragment newInstance(String subjectId) {
        Bundle bundle = new Bundle();
        bundle.putString("subject_id", subjectId);
        LiveFragment fragment = new LiveFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @OnClick({R.id.rl_Public_Live, R.id.rl_Package})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.rl_Public_Live:
                intent = new Intent(getActivity(), LiveListActivity.class);
                // is_free is 1 for the public-live tile and 0 for the package tile, and both tiles
                // pass the current subject id.
                intent.putExtra("is_free", 1);
                intent.putExtra("subject_id", subjectId);
                startActivity(intent);
                break;
            case R.id.rl_Package:
                intent = new Intent(getActivity(), LiveListActivity.class);
                intent.putExtra("is_free", 0);
                intent.putExtra("subject_id", subjectId);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    // 结束加载更多, 列表为空时显示空布局
    @Override
    public void showLoading() {
        // Called when no further page comes. Load-more is ended so the footer stops asking. The
        // empty view is added as a header only when there are no items and no header, so repeated
        // calls add it once.
        if (adapter.isLoadMoreEnable()) {
            adapter.loadMoreEnd();
        }
        if (adapter.getData().size() == 0 && adapter.getHeaderLayoutCount() == 0) {
            adapter.addHeaderView(emptyView);
        }

    }

    // 结束下拉刷新
    @Override
    public void hideLoading() {
        if (pullDownRefreshLayout.isRefreshing()) {
            pullDownRefreshLayout.refreshComplete();
        }
    }

    // 按科目重载此页面
    public void reloadForSubject(String s) {
        // Before initView runs, adapter and presenter are null, so only the id is stored, and
        // initView then uses it in place of the argument.
        this.subjectId = s;
        pageIndex = 1;
        if (adapter != null) {
            adapter.setNewData(null);
        }
        if (presenter != null) {
            presenter.loadExamDetail(pageIndex, 0, subjectId, getActivity());
        }
    }

    @Override
    public void showLiveSchedule(List<LiveListBean.DataBean.ListBean> beans) {
        if (beans.size() > 0) {
            // A header count of 1 means the empty view is showing, and it is removed once a
            // non-empty page arrives; an empty page leaves list and header as they are.
            if (adapter.getHeaderLayoutCount() == 1) {
                adapter.removeAllHeaderView();
            }
        }
        if (pullDownRefreshLayout.isRefreshing()) {
            pullDownRefreshLayout.refreshComplete();
        }
        if (adapter.isLoading()) {
            adapter.loadMoreComplete();
        }
        // Pages are appended, so page 1 must follow a clear; the refresh and reload paths call
        // setNewData(null) for that.
        adapter.addData(beans);
    }

    @Override
    protected void initView() {

        //  从参数中拿到科目id
        if (subjectId == null) {
            subjectId = getArguments().getString("subject_id");
        }

        presenter = new LiveListPresenterImpl(this);
        adapter = new LiveCourseAdapter(R.layout.my_live_item, null);
        rvLive.setLayoutManager(new LinearLayoutManager(getActivity()));

        emptyView = getLayoutInflater().inflate(R.layout.default_layout, null);
        TextView tvTip = emptyView.findViewById(R.id.tv_Tip);
        tvTip.setText("暂无直播，敬请关注！");

        rvLive.setAdapter(adapter);

        adapter.setLoadMoreView(new LoadMoreFooterView());
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Each load-more asks for the next page; after pages 1 and 2, pageIndex becomes 3.
                pageIndex++;
                adapter.setEnableLoadMore(true);
                presenter.loadExamDetail(pageIndex, 0, subjectId, getActivity());
            }
        }, rvLive);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent;
                intent = new Intent(getActivity(), LiveActivity.class);
                // The position indexes the adapter's data, and the item's id is passed on as
                // classroom_id.
                intent.putExtra("classroom_id", ((LiveListBean.DataBean.ListBean) (LiveFragment.this.adapter.getData().get(position))).getId());
                startActivity(intent);
            }
        });


        pullDownRefreshLayout.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                pageIndex = 1;
                adapter.setNewData(null);
                presenter.loadExamDetail(pageIndex, 0, subjectId, getActivity());
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pulling to refresh is allowed only while the scroll view is at its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, nScrollView, header);
            }
        });

        presenter.loadExamDetail(pageIndex, 0, subjectId, getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();

        // The presenter is shut down after the views are unbound.
        presenter.onDestroy();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.live;
    }

}
