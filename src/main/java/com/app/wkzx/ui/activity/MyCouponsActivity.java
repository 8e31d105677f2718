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
import com.lzy.okgo.m.b;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.j_2;
import com.scwang.smartrefresh.layout.c.d_2;

import e.e.a.f_2;

import org.greenrobot.eventbus.EventBus;

/**
 * Lists coupons requested with type "0", ten per page. A tap on any coupon returns to
 * MainActivity. tv_more opens the usage history screen.
 */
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
     * This is 1-based. Refresh resets it to 1, and load-more increments it before the request is
     * sent.
     */
    private int currentPage = 1;
    private View emptyView;

    /**
     * A page whose body fails to parse or holds a null or empty list counts as no data. Only on
     * page 1 does that hide the count row and show the empty message. A later empty page leaves
     * the current list and views as they are.
     */
    private void loadCoupons(int page) {
        b okGo = (b) ((b) ((b) ((b) OkGo.h("https://api.example/mv1/user/coupons")
                .s0(mContext.getClass().getSimpleName())).i0("type", "0")).i0("limit", "10")).g0("page", page);
        okGo.F(new DataCallback(mContext) {
            @Override
            public void onDataSuccess(String s) {
                refreshLayout.p();
                refreshLayout.N();
                // The spinner is hidden on every successful response, whether or not it held any
                // coupons.
                emptyView.findViewById(R.id.pb_coupons).setVisibility(View.GONE);
                boolean errorData = false;
                try {
                    f_2 gsonHelper = new f_2();
                    CouponListBean listBean = gsonHelper.n(s, CouponListBean.class);
                    if (listBean != null && listBean.getData() != null && listBean.getData().getList() != null && listBean.getData().getList().size() > 0) {
                        couponsAdapter.setNewData(listBean.getData().getList());
                        // The count shown is the number of items held by the adapter after this
                        // page is applied.
                        tvNum.setText(couponsAdapter.getData().size() + "");
                    } else {
                        errorData = true;
                    }
                } catch (Exception e) {
                    // Any exception while parsing or applying the body is treated the same as an
                    // empty list.
                    errorData = true;
                }
                if (errorData) {
                    if (page == 1) {
                        llAble.setVisibility(View.GONE);
                        emptyView.findViewById(R.id.ll_empty).setVisibility(View.VISIBLE);
                    }
                    refreshLayout.I(false);
                }
            }

            @Override
            public void onDataError(String msg) {
                // Failures only show a toast. The spinner stays visible, and currentPage keeps its
                // incremented value.
                ToastUtils3.show(msg);
            }
        });
    }

    @Override
    public void initView() {
        couponsAdapter = new CouponsListAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(couponsAdapter);
        // The first request goes out before emptyView is inflated below. The success callback
        // dereferences emptyView, so it relies on the response arriving after initView returns.
        loadCoupons(currentPage);
        refreshLayout.i0(new d_2() {

            @Override
            public void q(@NonNull j_2 refreshLayout) {
                // Called with true before page 1 is reloaded; the no-data path calls it with
                // false.
                refreshLayout.I(true);
                currentPage = 1;
                loadCoupons(currentPage);
            }
        });

        refreshLayout.e0(new com.scwang.smartrefresh.layout.c.b() {

            @Override
            public void n(@NonNull j_2 refreshLayout) {
                // If this request fails, the page number is not rolled back.
                currentPage++;
                loadCoupons(currentPage);
            }
        });
        // The empty view starts with the spinner showing and the empty message hidden. The first
        // response swaps them.
        emptyView = getLayoutInflater().inflate(R.layout.coupons_empty_layout, null);
        emptyView.findViewById(R.id.pb_coupons).setVisibility(View.VISIBLE);
        emptyView.findViewById(R.id.ll_empty).setVisibility(View.GONE);
        couponsAdapter.setEmptyView(emptyView);

        couponsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // TabSwitchEvent(1) goes to the default EventBus before MainActivity is brought
                // forward.
                EventBus.getDefault().t(new TabSwitchEvent(1));
                Intent i = new Intent( MyCouponsActivity.this, MainActivity.class);
                // CLEAR_TOP with SINGLE_TOP reuses an existing MainActivity instead of stacking a
                // new one. This screen then finishes.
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
