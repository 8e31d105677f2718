/*
 * Shows a paged list of orders for one status inside MyOrderActivity and sends taps on orders and
 * their buttons to other screens. initView reads the status argument, builds the presenter and
 * adapter, and requests page 1. The presenter answers through showOrders, which appends rows, or
 * through showEmpty, which ends paging. pageNum is the shared cursor: load-more increments it, and
 * refreshData resets it to 1 and clears the list. The host must be a MyOrderActivity, which also
 * receives delete requests.
 */
package com.app.wkzx.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.app.wkzx.R;
import com.app.wkzx.base.BaseFragment;
import com.app.wkzx.bean.OrderListBean;
import com.app.wkzx.presenter.CourseNotePresenter;
import com.app.wkzx.presenter.OrderListPresenterImpl;
import com.app.wkzx.ui.activity.MyOrderActivity;
import com.app.wkzx.ui.activity.OrderDetailsActivity;
import com.app.wkzx.ui.activity.OrderPayActivity;
import com.app.wkzx.ui.activity.UnpaidOrderActivity;
import com.app.wkzx.ui.adapter.MyOrderListAdapter;
import com.app.wkzx.ui.custom_view.LoadMoreFooterView;
import com.app.wkzx.view.OrderView2;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class MyOrderListFragment extends BaseFragment implements OrderView2 {

    @BindView(R.id.rv_Order)
    RecyclerView rvOrder;
    Unbinder unbinder;

    /**
     * Order status filter taken from the "status" argument and sent unchanged with every page
     * request.
     */
    private String status;
    private MyOrderActivity activity;
    private CourseNotePresenter presenter;
    private MyOrderListAdapter adapter;
    /**
     * Next page to request; it starts at 1 and is reset to 1 only by refreshData.
     */
    private int pageNum = 1;

    @Override
    public void showEmpty() {
        // Marks paging as finished so the footer stops asking for pages; skipped when load-more is
        // off.
        if (adapter.isLoadMoreEnable()) {
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the fragment is attached to any other activity;
        // the reference is later used for deleting orders.
        activity = (MyOrderActivity) context;
    }

    public void refreshData() {
        pageNum = 1;
        // Passing null empties the list before page 1 arrives, so old rows are not mixed with the
        // new first page.
        adapter.setNewData(null);
        presenter.loadCourseNotes(pageNum, status, getActivity());
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.my_order_list;
    }

    @Override
    public void showOrders(List<OrderListBean.DataBean.ListBean> list) {
        // When this page came from load-more, the footer's loading state is ended first; otherwise
        // the rows are simply appended.
        if (adapter.isLoading()){
            adapter.loadMoreComplete();
        }
        adapter.addData(list);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the bound RecyclerView field; the presenter and adapter are released
        // with the view as well.
        unbinder.unbind();
        presenter.onDestroy();
        adapter.release();
    }

    @Override
    protected void initView() {
        Bundle arguments = getArguments();
        // The arguments bundle must be present with a "status" entry; without a bundle this line
        // throws NullPointerException.
        status = arguments.getString("status");
        presenter = new OrderListPresenterImpl(this);
        presenter.loadCourseNotes(pageNum, status, getActivity());
        adapter = new MyOrderListAdapter(R.layout.my_order_item, null);
        rvOrder.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter.setEmptyView(R.layout.default_layout, rvOrder);
        rvOrder.setAdapter(adapter);
        adapter.setLoadMoreView(new LoadMoreFooterView());
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Example: after page 1 is shown, reaching the footer bumps pageNum to 2 and
                // requests page 2 for the same status.
                pageNum++;
                adapter.setEnableLoadMore(true);
                presenter.loadCourseNotes(pageNum, status, getActivity());
            }
        }, rvOrder);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Status "0" together with paid status "waitpay" opens the unpaid-order screen;
                // any other combination opens order details, both keyed by the order id.
                if (MyOrderListFragment.this.adapter.getData().get(position).getStatus().equals("0")&&
                        MyOrderListFragment.this.adapter.getData().get(position).getPaid_status().equals("waitpay")){
                    Intent intent = new Intent(getActivity(), UnpaidOrderActivity.class);
                    intent.putExtra("order_id",MyOrderListFragment.this.adapter.getData().get(position).getId());
                    startActivity(intent);
                }else {
                    Intent intent = new Intent(getActivity(), OrderDetailsActivity.class);
                    intent.putExtra("order_id",MyOrderListFragment.this.adapter.getData().get(position).getId());
                    startActivity(intent);
                }      //前往订单详情
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Delete hands the order id to the host activity and the pay button opens the
                // payment screen; other child views, such as logistics, do nothing here.
                if (view.getId()==R.id.tv_Delete_Order){
                    activity.filterOrders(MyOrderListFragment.this.adapter.getData().get(position).getId());
                }else if(view.getId()!=R.id.tv_Logistics && view.getId()==R.id.tv_Pay_Order){
                    Intent intent = new Intent(getActivity(), OrderPayActivity.class);
                    intent.putExtra("tag","立即支付");
                    intent.putExtra("order_id",MyOrderListFragment.this.adapter.getData().get(position).getId());
                    startActivity(intent);
                }
            }
        });
    }
}
