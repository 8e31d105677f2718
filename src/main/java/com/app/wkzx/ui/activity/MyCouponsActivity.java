/*
 * Shows the user's coupons as a paged list with pull-to-refresh, and a tap on any coupon jumps
 * back to the main screen. initView sets up the adapter, the refresh and load-more listeners and
 * an empty view, then starts the first load. loadCoupons fetches one page of ten, and its callback
 * replaces or appends rows, updates the count label, or stops paging. The listeners and the
 * callback share currentPage, and the callback may lower it again after a failed load-more.
 */
package com.app.wkzx.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.wkzx.R;
import com.app.wkzx.base.BaseActivity;
import com.app.wkzx.base.MainActivity;
import com.app.wkzx.bean.CouponListBean;
import com.app.onlinecourse.callback.DataCallback;
import com.app.wkzx.ui.adapter.CouponsListAdapter;
import com.app.wkzx.utils.TabSwitchEvent;
import com.app.wkzx.utils.ToastUtils3;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

public class MyCouponsActivity extends BaseActivity {
    @BindView(R.id.rv_coupons)
    RecyclerView recyclerView;
    @BindView(R.id.tv_able_num)
    TextView tvNum;
    @BindView(R.id.ll_able)
    LinearLayout llAble;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    private CouponsListAdapter couponsAdapter;
    /**
     * Next page to request; pull-to-refresh resets it to 1 and load-more raises it before the
     * request is sent.
     */
    private int currentPage = 1;
    /**
     * Holds both a spinner and an empty message; the response callback reads it, so it must be set
     * before any response arrives.
     */
    private View emptyView;

    private void loadCoupons(int page) {
        // Requests ten coupons of type "0" for the given page; all of this screen's requests share
        // one tag, the activity's simple class name.
        GetRequest okGo = OkGo.<String>get("https://api.example/mv1/user/coupons")
                .tag(mContext.getClass().getSimpleName()).params("type", "0").params("limit", "10").params("page", page);
        okGo.execute(new DataCallback(mContext) {
            @Override
            public void onDataSuccess(String s) {
                // One callback serves both refresh and load-more, so both indicators are finished.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                emptyView.findViewById(R.id.pb_coupons).setVisibility(View.GONE);
                boolean errorData = false;
                try {
                    Gson gsonHelper = new Gson();
                    CouponListBean listBean = gsonHelper.fromJson(s, CouponListBean.class);
                    // Null, missing or empty data and unparseable JSON (caught below) all count as
                    // no data.
                    if (listBean != null && listBean.getData() != null && listBean.getData().getList() != null && listBean.getData().getList().size() > 0) {
                        // Page 1 replaces the list; later pages are appended below it.
                        if (page == 1) couponsAdapter.setNewData(listBean.getData().getList());
                        else couponsAdapter.addData(listBean.getData().getList());
                        // The count is the number of rows now held by the adapter, not the page
                        // size: pages of 10 and 4 rows show 14.
                        tvNum.setText(couponsAdapter.getData().size() + "");
                        llAble.setVisibility(View.VISIBLE);
                    } else {
                        errorData = true;
                    }
                } catch (Exception e) {
                    errorData = true;
                }
                // Once any page returns no data, load-more stays off until a pull-to-refresh turns
                // it back on, so paging stops at the first empty page.
                if (errorData) {
                    if (page == 1) {
                        // Clearing the rows lets the adapter show its empty view, where the empty
                        // message is then made visible; the count bar is hidden with it.
                        couponsAdapter.setNewData(null);
                        llAble.setVisibility(View.GONE);
                        emptyView.findViewById(R.id.ll_empty).setVisibility(View.VISIBLE);
                    }
                    refreshLayout.setEnableLoadMore(false);
                }
            }

            @Override
            public void onDataError(String msg) {
                // Failures show a toast and end the refresh or load-more. The spinner stays
                // visible, and a failed load-more rolls currentPage back.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // The guard leaves currentPage alone when a refresh has already reset it.
                // Otherwise a failed request for page 3 sets it back to 2, so the next load-more
                // asks for page 3 again.
                if (page > 1 && currentPage == page) currentPage--;
                ToastUtils3.show(msg);
            }
        });
    }

    @Override
    public void initView() {
        couponsAdapter = new CouponsListAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(couponsAdapter);
        // The first load starts before the empty view below is created, so this relies on the
        // response arriving after initView returns.
        loadCoupons(currentPage);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Turned back on here because an earlier empty page may have switched load-more
                // off.
                refreshLayout.setEnableLoadMore(true);
                currentPage = 1;
                loadCoupons(currentPage);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // If this request fails, the page number is rolled back in onDataError.
                currentPage++;
                loadCoupons(currentPage);
            }
        });
        emptyView = getLayoutInflater().inflate(R.layout.coupons_empty_layout, null);
        // Starts in the loading state, with the empty message hidden until a page-1 response
        // carries no data.
        emptyView.findViewById(R.id.pb_coupons).setVisibility(View.VISIBLE);
        emptyView.findViewById(R.id.ll_empty).setVisibility(View.GONE);
        couponsAdapter.setEmptyView(emptyView);

        couponsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Sticky, so a subscriber that registers after this post still receives tab index
                // 1.
                EventBus.getDefault().postSticky(new TabSwitchEvent(1));
                Intent i = new Intent( MyCouponsActivity.this, MainActivity.class);
                // These flags bring an existing MainActivity to the front and close the activities
                // above it, instead of stacking a new one.
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(i);
                finish();
            }
        });
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_my_coupons;
    }

    @OnClick({R.id.img_Back, R.id.tv_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_Back:
                finish();
                break;
            case R.id.tv_more:
                Intent intent = new Intent( MyCouponsActivity.this, MyCouponsUseActivity.class);
                startActivity(intent);
                break;
        }
    }
}
