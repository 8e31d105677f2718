/*
 * Shows the user's question-bank items in pages; tapping a row's cb_Select selects only that row
 * and opens AddPlanActivity with type 1 plus the row's classroom name and id. initView builds
 * QuestionBankPresenterImpl and the adapter, attaches the paging and click listeners, and loads
 * page 1. Results return through showQuestionBanks or showEmpty, and the page counter links the
 * first load to later load-more requests.
 */
package com.app.wkzx.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.app.wkzx.R;
import com.app.wkzx.base.BaseFragment;
import com.app.wkzx.bean.MyQuestionBankBean;
import com.app.wkzx.presenter.InformationPlanPresenter;
import com.app.wkzx.presenter.QuestionBankPresenterImpl;
import com.app.wkzx.ui.activity.AddPlanActivity;
import com.app.wkzx.ui.adapter.MyInformationPlanAdapter;
import com.app.wkzx.view.MyQuestionBankView;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * 我的资料>资料计划
 */
public class MyInformationPlanFragment extends BaseFragment implements MyQuestionBankView {
    @BindView(R.id.rv_Plan)
    RecyclerView rvPlan;
    Unbinder binding;

    private MyInformationPlanAdapter adapter;
    private InformationPlanPresenter presenter;

    private int page = 1;

    /**
     * A single static instance; reusing it keeps field values such as page between views.
     */
    private static MyInformationPlanFragment instance;

    public static MyInformationPlanFragment getInstance() {
        if (null == instance) {
            instance = new MyInformationPlanFragment();
        }
        return instance;
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.plan;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = super.onCreateView(inflater, container, savedInstanceState);
        binding = ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding.unbind();
        // The presenter is discarded with the view; initView creates a fresh one before it loads
        // anything.
        presenter.onDestroy();
    }

    @Override
    public void showEmpty() {
        // Marks the end of paging so no further load-more request fires; does nothing while
        // load-more is off.
        if (adapter.isLoadMoreEnable()) {
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void showQuestionBanks(List<MyQuestionBankBean.DataBean.ListBean> list) {
        // Finishes a pending load-more before appending, so paging can trigger again; rows are
        // added after the existing ones and never replace them.
        if (adapter.isLoading()) {
            adapter.loadMoreComplete();
        }
        adapter.addData(list);
    }

    @Override
    protected void initView() {

        presenter = new QuestionBankPresenterImpl(this);

        adapter = new MyInformationPlanAdapter(R.layout.my_information_plan_item, null);
        rvPlan.setLayoutManager(new LinearLayoutManager(getActivity()));

        //设置空布局
        adapter.setEmptyView(R.layout.default_layout,rvPlan);

        rvPlan.setAdapter(adapter);

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Bumped before the call, so from page 1 the first load-more fetches page 2.
                page += 1;
                adapter.setEnableLoadMore(true);
                presenter.loadQuestionBanks(page, getActivity());
            }
        }, rvPlan);

        //给子条目设置点击
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                //处理子条目点击事件
                switch (view.getId()) {
                    case R.id.cb_Select:
                        // Exactly one row ends up selected, the tapped position; tapping row 0,
                        // for example, clears rows 1 onward.
                        for (int i = 0; i < MyInformationPlanFragment.this.adapter.getData().size(); i++) {
                            if (i == position) {
                                MyInformationPlanFragment.this.adapter.getData().get(i).setSelect(true);
                            } else {
                                MyInformationPlanFragment.this.adapter.getData().get(i).setSelect(false);
                            }
                        }
                        // Full refresh, because the previously selected row may be anywhere in the
                        // list.
                        MyInformationPlanFragment.this.adapter.notifyDataSetChanged();

                        //跳转到添加计划页面
                        Intent intent = new Intent(getActivity(),AddPlanActivity.class);
                        // Brings an existing AddPlanActivity to the top with this intent instead
                        // of stacking a new one.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        intent.putExtra("name", MyInformationPlanFragment.this.adapter.getData().get(position).getClassroom_name());
                        intent.putExtra("extra_type", 1);
                        intent.putExtra("extra_id", MyInformationPlanFragment.this.adapter.getData().get(position).getClassroom_id());
                        startActivity(intent);
                        break;
                }
            }
        });

        // Starts again at page 1, because the reused instance can carry a larger page from before.
        page = 1;
        presenter.loadQuestionBanks(page, getActivity());
    }
}
