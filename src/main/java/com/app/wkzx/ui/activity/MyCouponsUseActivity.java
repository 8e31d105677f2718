/*
 * Shows the user's coupon usage history as a paged list with pull-to-refresh. loadCoupons fetches
 * ten records of type "3" per page, marks each one as used, and then replaces or appends them. A
 * page with no data stops load-more, and a failed load-more lowers currentPage again. initView
 * sets up the adapter, the listeners and an empty view whose tip text names the missing usage
 * records.
 */
package com.app.wkzx.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.wkzx.R;
import com.app.wkzx.base.BaseActivity;
import com.app.wkzx.bean.CouponListBean;
import com.app.onlinecourse.callback.DataCallback;
import com.app.wkzx.ui.adapter.CouponsListAdapter;
import com.app.wkzx.utils.ToastUtils3;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import com.google.gson.Gson;

public class MyCouponsUseActivity extends BaseActivity {
    @BindView(R.id.rv_coupons)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    private CouponsListAdapter couponsAdapter;
    /**
     * Next page to request; pull-to-refresh resets it to 1 and load-more raises it.
     */
    private int currentPage = 1;
    private View emptyView;

    private void loadCoupons(int page) {
        // Same endpoint and page size as the coupon list, but with type "3".
        GetRequest okGo = OkGo.<String>get("https://api.example/mv1/user/coupons")
                .tag(mContext.getClass().getSimpleName()).params("type", "3").params("limit", "10").params("page", page);
        okGo.execute(new DataCallback(mContext) {
            @Override
            public void onDataSuccess(String s) {
                // One callback serves both gestures, so both indicators are finished.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                emptyView.findViewById(R.id.pb_coupons).setVisibility(View.GONE);
                boolean errorData = false;
                try {
                    Gson gsonHelper = new Gson();
                    CouponListBean listBean = gsonHelper.fromJson(s, CouponListBean.class);
                    if (listBean != null && listBean.getData() != null && listBean.getData().getList() != null && listBean.getData().getList().size() > 0) {
                        // Every row of the usage history is a used coupon.
                        for (CouponListBean.DataBean.ListBean row : listBean.getData().getList()) row.setStatus("2");
                        // Page 1 replaces the rows; later pages are appended below them.
                        if (page == 1) {
                            couponsAdapter.setNewData(listBean.getData().getList());
                        } else {
                            couponsAdapter.addData(listBean.getData().getList());
                        }
                    } else {
                        errorData = true;
                    }
                } catch (Exception e) {
                    errorData = true;
                }
                if (errorData) {
                    // The message sits in the adapter's empty view, which is on screen only while
                    // the adapter holds no rows.
                    if (page == 1) {
                        emptyView.findViewById(R.id.ll_empty).setVisibility(View.VISIBLE);
                    }
                    // Load-more stays off until the next pull-to-refresh turns it back on.
                    refreshLayout.setEnableLoadMore(false);
                }
            }

            @Override
            public void onDataError(String msg) {
                // On failure a toast is shown, the indicators are finished and the page number is restored.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // For example, a failed request for page 2 returns currentPage to 1, so the next
                // load-more asks for page 2 again; a page-1 failure leaves it unchanged.
                if (page > 1) {
                    currentPage--;
                }
                ToastUtils3.show(msg);
            }
        });
    }

    @Override
    public void initView() {
        couponsAdapter = new CouponsListAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(couponsAdapter);
        // The response callback reads emptyView, which is created further down, so this relies on
        // the response arriving after initView returns.
        loadCoupons(currentPage);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.setEnableLoadMore(true);
                currentPage = 1;
                loadCoupons(currentPage);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                currentPage++;
                loadCoupons(currentPage);
            }
        });
        emptyView = getLayoutInflater().inflate(R.layout.coupons_empty_layout, null);
        // Starts in the loading state: the spinner is shown and the empty message stays hidden
        // until a page-1 response carries no data.
        emptyView.findViewById(R.id.pb_coupons).setVisibility(View.VISIBLE);
        emptyView.findViewById(R.id.ll_empty).setVisibility(View.GONE);
        ((TextView) emptyView.findViewById(R.id.tv_empty_tips)).setText("暂无优惠劵使用记录~");
        couponsAdapter.setEmptyView(emptyView);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_my_coupons_use;
    }

    @OnClick(R.id.img_Back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_Back:
                finish();
                break;
        }
    }
}
