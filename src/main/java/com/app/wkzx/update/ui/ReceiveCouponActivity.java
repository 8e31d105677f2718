/*
 * Lists the coupons available for a classroom, or for a combo when combo_id is given, and lets the
 * user claim them one by one or all at once. loadCoupons fills CouponAdapter and counts the
 * unclaimed entries to drive the counter and the receive-all button. A successful single claim
 * (receiveCoupon) or bulk claim (receiveAllCoupons) sets hasUpdate to 1 and reloads. onBackPressed
 * returns that flag to the caller.
 */
package com.app.wkzx.update.ui;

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
import com.app.wkzx.bean.CouponsBean;
import com.app.onlinecourse.callback.DataCallback;
import com.app.wkzx.ui.adapter.CouponAdapter;
import com.app.wkzx.utils.StringUtils;
import com.app.wkzx.utils.ToastUtils3;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import com.google.gson.Gson;

public class ReceiveCouponActivity extends BaseActivity {

    private String classroomId;         //课程id
    private String comboId;
    /**
     * Reset by the refresh listener and incremented by load-more. Both gestures are disabled in
     * initView.
     */
    private int pageNo = 1;
    private int hasUpdate;          //领取后置为1，返回时带回

    /**
     * Serves as the adapter's empty view. loadCoupons switches it from the spinner to the empty
     * message.
     */
    private View emptyView;

    @BindView(R.id.rv_coupons)
    RecyclerView recyclerView;
    @BindView(R.id.tv_able_num)
    TextView tvNum;             //有可用优惠券数量提示
    @BindView(R.id.tv_receive)
    TextView tvReceive;         //一键领取优惠券
    @BindView(R.id.ll_able)
    LinearLayout llAble;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    CouponAdapter adapter;


    @OnClick({R.id.img_Back, R.id.tv_receive, R.id.tv_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_Back:
                onBackPressed();
                break;
            case R.id.tv_receive:
                // Reads the count that loadCoupons last wrote into tvNum. The bulk claim is sent
                // only when the count is above zero, so once it reads "0", tapping does nothing.
                if (Integer.parseInt(tvNum.getText().toString()) > 0) {
                    receiveAllCoupons();
                }
                break;
            // Bound for clicks but has no action.
            case R.id.tv_more:
                break;
        }
    }

    /**
     * combo_id is added only when it is non-empty. classroom_id is always sent.
     */
    private void loadCoupons(String classroomId, String comboId){
        GetRequest coupons = OkGo.<String>get("https://api.courses.example/mv1/coupons/index").tag(mContext.getClass().getSimpleName());
        if(!StringUtils.isEmpty(comboId)){
            coupons.params("combo_id", comboId);
        }
        coupons.params("classroom_id", classroomId).execute(new DataCallback(mContext) {
            @Override
            public void onDataError(String s) {
                // On failure the spinner is replaced by the empty message and the error text is
                // shown.
                emptyView.findViewById(R.id.pb_coupons).setVisibility(View.GONE);
                emptyView.findViewById(R.id.ll_empty).setVisibility(View.VISIBLE);
                ToastUtils3.show(s);
            }

            @Override
            public void onDataSuccess(String s) {
                // The empty message belongs to the adapter's empty view, so it appears only while
                // the list has no rows.
                emptyView.findViewById(R.id.pb_coupons).setVisibility(View.GONE);
                emptyView.findViewById(R.id.ll_empty).setVisibility(View.VISIBLE);
                try{
                    CouponsBean data = new Gson().fromJson(s, CouponsBean.class);
                    // An empty or missing list leaves the adapter and the counter untouched.
                    if(data.getData() != null && data.getData().size() > 0){
                        adapter.setNewData(data.getData());
                        int num = 0;
                        for(CouponsBean.DataBean dataBean: data.getData()){
                            // A value of "0" marks an unclaimed coupon. For flags "0", "1", "0",
                            // num is 2: the button reads "全部领取" with the first colour pair. For
                            // num 0 it reads "已全部领取" with the second pair.
                            if(dataBean.getIs_receive().equals("0")){
                                num++;
                            }
                        }
                        tvNum.setText((num + ""));
                        tvReceive.setText((num > 0) ? "全部领取" : "已全部领取");
                        tvReceive.setBackgroundColor((num > 0) ? getResources().getColor(R.color.color_e6) : getResources().getColor(R.color.color_f2f2f6));
                        tvReceive.setTextColor((num > 0) ? getResources().getColor(R.color.color_fb4343) : getResources().getColor(R.color.color_6));
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Claims every coupon for the classroom and combo in one call. Unlike loadCoupons, it always
     * sends combo_id. On success it marks hasUpdate and reloads, so the counter and button reflect
     * the new state.
     */
    private void receiveAllCoupons(){
        OkGo.<String>get("https://api.courses.example/mv1/coupons/receive-all-coupons").tag(mContext.getClass().getSimpleName())
                .params("classroom_id", classroomId)
                .params("combo_id", comboId).execute(new DataCallback(mContext) {
            @Override
            public void onDataError(String s) {
                ToastUtils3.show(s);
            }

            @Override
            public void onDataSuccess(String s) {
                try{
                    hasUpdate = 1;
                    loadCoupons(classroomId, comboId);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Claims a single coupon by id with a POST. On success it marks hasUpdate and reloads the
     * list.
     */
    private void receiveCoupon(String couponsId){
        OkGo.<String>post("https://api.courses.example/mv1/coupons/receive-coupons").tag(mContext.getClass().getSimpleName())
                .params("coupons_id", couponsId).execute(new DataCallback(mContext) {
            @Override
            public void onDataError(String s) {
                ToastUtils3.show(s);
            }

            @Override
            public void onDataSuccess(String s) {
                hasUpdate = 1;
                loadCoupons(classroomId, comboId);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Always returns RESULT_OK. hasUpdate is 0 unless some claim succeeded during this visit.
        Intent returnIntent = new Intent();
        returnIntent.putExtra("hasUpdate", hasUpdate);
        setResult(RESULT_OK, returnIntent);
        finish();
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_receive_coupon;
    }

    @Override
    public void initView() {
        classroomId = getIntent().getStringExtra("classroom_id");
        comboId = getIntent().getStringExtra("combo_id");
        // Starts with no data. Rows appear only once loadCoupons calls setNewData.
        adapter = new CouponAdapter(null);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.setEnableLoadMore(true);
                pageNo = 1;
                loadCoupons(classroomId, comboId);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageNo++;
                loadCoupons(classroomId, comboId);
            }
        });
        // Starts with the spinner visible and the empty message hidden. loadCoupons hides the
        // spinner and shows the empty message once the request completes.
        emptyView = getLayoutInflater().inflate(R.layout.coupons_empty_layout, null);
        emptyView.findViewById(R.id.pb_coupons).setVisibility(View.VISIBLE);
        emptyView.findViewById(R.id.ll_empty).setVisibility(View.GONE);
        adapter.setEmptyView(emptyView);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current data, so the coupon id comes from the row
                // that was tapped.
                CouponsBean.DataBean item = (CouponsBean.DataBean) adapter.getData().get(position);
                receiveCoupon(item.getId());
            }
        });

        // The initial load. Without it, the spinner in the empty view would never be replaced.
        loadCoupons(classroomId, comboId);
    }
}
