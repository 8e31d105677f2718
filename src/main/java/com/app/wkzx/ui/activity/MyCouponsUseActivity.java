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
import com.lzy.okgo.m.b;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.j_2;
import com.scwang.smartrefresh.layout.c.d_2;

import e.e.a.f_2;

/**
 * Shows coupon usage history, requested with type "3", ten per page. It has no count row, so an
 * empty page 1 only shows the empty message.
 */
public class MyCouponsUseActivity extends BaseActivity {
    @BindView(R.id.rv_coupons)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    private CouponsListAdapter couponsAdapter;
    /**
     * This is 1-based. Refresh resets it to 1, and load-more increments it before each request.
     */
    private int currentPage = 1;
    private View emptyView;

    private void loadCoupons(int page) {
        b okGo = (b) ((b) ((b) ((b) OkGo.h("https://api.example/mv1/user/coupons")
                .s0(mContext.getClass().getSimpleName())).i0("type", "3")).i0("limit", "10")).g0("page", page);
        okGo.F(new DataCallback(mContext) {
            @Override
            public void onDataSuccess(String s) {
                refreshLayout.p();
                refreshLayout.N();
                // The spinner is hidden on every successful response, whether or not it held data.
                emptyView.findViewById(R.id.pb_coupons).setVisibility(View.GONE);
                boolean errorData = false;
                try {
                    f_2 gsonHelper = new f_2();
                    CouponListBean listBean = gsonHelper.n(s, CouponListBean.class);
                    if (listBean != null && listBean.getData() != null && listBean.getData().getList() != null && listBean.getData().getList().size() > 0) {
                        listBean.getData().getList().get(0).setStatus("2");
                        couponsAdapter.setNewData(listBean.getData().getList());
                    } else {
                        errorData = true;
                    }
                } catch (Exception e) {
                    // A parse or apply failure is handled like an empty list.
                    errorData = true;
                }
                // Only page 1 shows the empty message. An empty later page keeps what is already
                // listed.
                if (errorData) {
                    if (page == 1) {
                        emptyView.findViewById(R.id.ll_empty).setVisibility(View.VISIBLE);
                    }
                    refreshLayout.I(false);
                }
            }

            @Override
            public void onDataError(String msg) {
                // On failure only a toast is shown, and the incremented page number stays.
                ToastUtils3.show(msg);
            }
        });
    }

    @Override
    public void initView() {
        couponsAdapter = new CouponsListAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(couponsAdapter);
        // The request starts before emptyView exists. The callback needs the response to arrive
        // after initView has finished.
        loadCoupons(currentPage);
        refreshLayout.i0(new d_2() {

            @Override
            public void q(@NonNull j_2 refreshLayout) {
                refreshLayout.I(true);
                currentPage = 1;
                loadCoupons(currentPage);
            }
        });

        refreshLayout.e0(new com.scwang.smartrefresh.layout.c.b() {

            @Override
            public void n(@NonNull j_2 refreshLayout) {
                currentPage++;
                loadCoupons(currentPage);
            }
        });
        // The empty view starts with the spinner shown. Its tip text is replaced to say there is
        // no coupon usage record yet.
        emptyView = getLayoutInflater().inflate(R.layout.coupons_empty_layout, null);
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
