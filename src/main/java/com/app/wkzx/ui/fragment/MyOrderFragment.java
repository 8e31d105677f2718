/*
 * Loads one filter of the order list into a paged RecyclerView and places a phone call from a
 * row's tv_Pay_Order control. initView maps the state label in the arguments to a request value
 * and builds the presenter; initAdapter then wires paging and clicks before page 1 is requested.
 * orderState and page are shared by the first request and every load-more request. callPhone
 * drives the CALL_PHONE permission flow and falls back to showPermissionDeniedDialog and
 * openAppSettings when the permission is permanently refused.
 */
package com.app.wkzx.ui.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.app.wkzx.R;
import com.app.wkzx.base.BaseFragment;
import com.app.wkzx.bean.OrderListBean;
import com.app.wkzx.presenter.CourseNotePresenter;
import com.app.wkzx.presenter.OrderListPresenterImpl;
import com.app.wkzx.ui.adapter.MyOrderListAdapter;
import com.app.wkzx.view.OrderView2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RequestExecutor;
import com.yanzhenjie.permission.runtime.Permission;

import java.util.List;

/**
 * Paged list of orders for the state passed in the "orderState" argument. Tapping tv_Pay_Order on any
 * row starts a phone call once CALL_PHONE is granted.
 */
public class MyOrderFragment extends BaseFragment implements OrderView2 {

    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    private MyOrderListAdapter adapter;
    private CourseNotePresenter presenter;
    /**
     * Holds the display label from the arguments until initView replaces it with the request value
     * sent with every page.
     */
    private String orderState;

    private int page = 1;


    private void initAdapter() {
        adapter = new MyOrderListAdapter(R.layout.item_rlv_order, null);
        recycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter shows default_layout, inflated against recycleView, whenever no orders are
        // loaded.
        adapter.setEmptyView(R.layout.default_layout, recycleView);
        recycleView.setAdapter(adapter);

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Advanced before the request, so the first load-more after page 1 fetches page 2
                // with the same orderState.
                page++;
                adapter.setEnableLoadMore(true);
                presenter.loadCourseNotes(page, orderState, getActivity());
            }
        }, recycleView);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Only tv_Pay_Order reacts. The row position is not used, so every row dials the same
                // number.
                if (view.getId() == R.id.tv_Pay_Order) {
                    callPhone();
                }
            }
        });
    }

    /**
     * Asks for CALL_PHONE at runtime through AndPermission; the call is placed only from
     * onGranted, and a permanent refusal leads the user toward the settings page.
     */
    private void callPhone() {
        AndPermission.with(this)
                .runtime()
                .permission(Permission.CALL_PHONE)
                .rationale(new Rationale<List<String>>() {
                    @Override
                    public void showRationale(Context context, List<String> data, final RequestExecutor executor) {
                        // Lists the readable names of the requested permissions, one per line,
                        // inside the rationale string.
                        String content = context.getString(R.string.message_permission_rationale,
                                TextUtils.join("\n", Permission.transformText(context, data)));
                        // Not cancelable, so the request stays pending until the user picks a
                        // button: agree resumes it through execute, and refuse abandons it through
                        // cancel.
                        new AlertDialog.Builder(context, R.style.dialogTheme).setCancelable(false).setTitle("提示")
                                .setMessage(content)
                                .setPositiveButton("同意", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        executor.execute();
                                    }
                                })
                                .setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        executor.cancel();
                                    }
                                })
                                .create()
                                .show();
                    }
                })
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        // ACTION_CALL dials at once without showing the dialer first, which is why
                        // CALL_PHONE must be granted beforehand.
                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + "000-0000-0000"));
                        startActivity(intent);
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        // Only a permanent refusal gets the settings dialog; an ordinary denial
                        // just ends the flow, and the next tap asks again.
                        if (AndPermission.hasAlwaysDeniedPermission(MyOrderFragment.this.getActivity(), permissions)) {
                            // 这些权限被用户永久拒绝。
                            // 这里使用一对话框让用户选择去自己打开设置页手动开启权限。
                            showPermissionDeniedDialog(MyOrderFragment.this.getActivity(), permissions);
                        }
                    }
                })
                .start();
    }

    private void openAppSettings() {
        // Opens the app's permission settings screen through AndPermission with request code 666.
        AndPermission.with(MyOrderFragment.this)
                .runtime()
                .setting()
                .start(666);
    }

    @Override
    public void showEmpty() {
        // Stops further load-more once the presenter reports nothing more; skipped if load-more is
        // off.
        if (adapter.isLoadMoreEnable()) {
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void showOrders(List<OrderListBean.DataBean.ListBean> list) {
        // Completes the pending load-more before appending, so the next scroll to the end can
        // fetch the following page.
        if (adapter.isLoading()) {
            adapter.loadMoreComplete();
        }
        adapter.addData(list);
    }

    public void showPermissionDeniedDialog(Context context, List<String> permissions) {
        // Builds the message from message_permission_always_failed with the permission names, one
        // per line.
        String content = context.getString(R.string.message_permission_always_failed,
                TextUtils.join("\n", Permission.transformText(context, permissions)));
        new AlertDialog.Builder(context, R.style.dialogTheme)
                .setCancelable(false)
                .setTitle("提示")
                .setMessage(content)
                .setPositiveButton(R.string.setting, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Sends the user to settings, then closes this dialog; the cancel button
                        // only closes it.
                        openAppSettings();
                        dialog.dismiss();
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create().show();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.my_order;
    }

    @Override
    protected void initView() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            orderState = arguments.getString("orderState");
        }
        //把显示的订单状态转换成请求参数
        switch (orderState) {
            case "待付款":
                orderState = "waitpay";
                break;
            case "已购买":
                orderState = "paid";
                break;
            case "已取消":
                orderState = "cancelled";
                break;
        }

        presenter = new OrderListPresenterImpl(this);
        // initAdapter must run before the first request, since showOrders and showEmpty use the
        // adapter.
        initAdapter();
        presenter.loadCourseNotes(page, orderState, getActivity());
    }

    @Override
    public void onDestroy() {
        // Releases the presenter before the fragment itself finishes being destroyed.
        presenter.onDestroy();
        super.onDestroy();
    }
}
