/*
 * Shows the user's delivery addresses from the presenter in a RecyclerView and acts on taps on
 * rows and on their Edit and Delete buttons. initView reads the "tag" extra, creates the
 * presenter, asks it for page 1 and then calls setupAdapter. The presenter answers through the
 * AddressListView callbacks, and showAddressList swaps in the new list. onNewIntent, finishRefresh
 * and showEmptyState each request the same page again. Edit and Add both open EditAddressActivity,
 * with "state" 0 or 1, and Delete goes to the presenter with the row's id.
 */
package com.app.wkzx.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.wkzx.R;
import com.app.wkzx.base.BaseActivity;
import com.app.wkzx.bean.AddressListBean;
import com.app.wkzx.presenter.AddressPresenterImpl;
import com.app.wkzx.presenter.PayView;
import com.app.wkzx.ui.adapter.AddressAdapter;
import com.app.wkzx.view.AddressListView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RequestExecutor;
import com.yanzhenjie.permission.runtime.Permission;

import java.util.List;

/**
 * Lists the user's delivery addresses. When opened with the tag "订单结算", a row tap or a back press
 * starts the call-permission flow instead of closing the screen; opened from checkout with the tag
 * "立即购买", a row tap hands that address back to OrderPayActivity.
 */
public class AddressActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener, AddressListView {

    /**
     * Filled by ButterKnife.bind in onCreate and cleared again by the binding's unbind.
     */
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    /**
     * Held under the PayView type but built as AddressPresenterImpl in initView; onDestroy hands
     * it onDestroy before the activity goes.
     */
    private PayView presenter;
    private AddressAdapter adapter;
    /**
     * Nothing in this class changes it, so every load and reload asks for page 1.
     */
    private int page = 1;
    /**
     * Set to true by each showAddressList call and never reset in this class.
     */
    private boolean dataLoaded;
    /**
     * The "tag" extra, read once in initView; it is null when the extra is absent, which is why
     * every comparison checks for null first.
     */
    private String tag;

    /**
     * Builds the adapter with an empty-state view, sends child clicks (Edit, Delete) to
     * onItemChildClick and row clicks to the listener below.
     */
    private void setupAdapter() {
        // Starts with no data; rows arrive only through setNewData in showAddressList.
        adapter = new AddressAdapter(R.layout.item_rlv_address, null);
        // Inflated without a parent; the adapter attaches it and shows it while its data is empty.
        View view = getLayoutInflater().inflate(R.layout.default_layout, null);
        ImageView imgIcon = view.findViewById(R.id.img_Icon);
        TextView tvTip = view.findViewById(R.id.tv_Tip);
        imgIcon.setImageResource(R.mipmap.address_default_icon);
        tvTip.setText("还没有收货地址哦，赶快新增一个吧~");
        adapter.setEmptyView(view);
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        adapter.setOnItemChildClickListener(this);
        recycleView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The "订单结算" entry dials on a row tap; checkout ("立即购买") gets the tapped
                // address back. Otherwise row taps do nothing, while the Edit and Delete children
                // are still handled in onItemChildClick.
                if (tag != null && tag.equals("订单结算")) {
                    requestPermission();
                } else if (tag != null && tag.equals("立即购买")) {
                    // position indexes the adapter's current data, and the cast assumes every
                    // element is a ListBean.
                    AddressListBean.DataBean.ListBean item = (AddressListBean.DataBean.ListBean) adapter.getData().get(position);
                    // With CLEAR_TOP and SINGLE_TOP, an OrderPayActivity already in the task is
                    // brought forward with the activities above it cleared, and it gets these
                    // extras through onNewIntent rather than as a new instance.
                    startActivity(new Intent(AddressActivity.this, OrderPayActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP)
                            .putExtra("address_id", item.getId()).putExtra("receiver", item.getReceiver()).putExtra("phone", item.getMobile())
                            .putExtra("province", item.getProvince_name()).putExtra("city", item.getCity_name()).putExtra("region", item.getRegion_name()).putExtra("name", item.getName()));
                    // Closes this list after handing the address back, so that leaving checkout
                    // does not return to it.
                    finish();
                }
            }
        });
    }

    // Asks for the call permission, then dials the service number
    private void requestPermission() {
        // Runtime request for CALL_PHONE: the rationale dialog lets the user continue or stop the
        // request, onGranted dials, and onDenied may point the user to settings.
        AndPermission.with(this)
                .runtime()
                .permission(Permission.CALL_PHONE)
                .rationale(new Rationale<List<String>>() {
                    @Override
                    public void showRationale(Context context, List<String> data, RequestExecutor executor) {
                        // The rationale text lists the readable names of the requested
                        // permissions, one per line.
                        String message = context.getString(R.string.message_permission_rationale, TextUtils.join("\n", Permission.transformText(context, data)));
                        // Not cancelable, so the request stays open until the user presses one of
                        // the two buttons, each of which settles the executor.
                        new AlertDialog.Builder(context, R.style.dialogTheme)
                                .setCancelable(false)
                                .setTitle("提示")
                                .setMessage(message)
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
                                }).create().show();
                    }
                })
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        // ACTION_CALL places the call without a dial screen, and starting it needs
                        // the CALL_PHONE grant that this callback confirms.
                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + "0000-00000000"));
                        startActivity(intent);
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        // Only a denial marked as permanent opens the settings dialog; after an
                        // ordinary denial nothing is shown, and the next tap asks again.
                        if (AndPermission.hasAlwaysDeniedPermission(AddressActivity.this, data)) {
                            showSettingDialog(AddressActivity.this, data);
                        }
                    }
                })
                .start();
    }

    // Opens the system permission settings page
    private void setPermission() {
        // Opens the system permission page for this app, started with request code 666.
        AndPermission.with(this)
                .runtime()
                .setting()
                .start(666);
    }

    @Override
    public void showLoading() {

    }

    /**
     * Draws nothing itself: it re-requests page 1, while the empty look comes from the adapter's
     * empty view.
     */
    @Override
    public void showEmptyState() {
        presenter.getAddressList(page, this);
    }

    @Override
    public void showAddressList(List<AddressListBean.DataBean.ListBean> list) {
        // setNewData replaces the whole list, so each reply shows the server's current addresses
        // rather than adding to the old ones.
        dataLoaded = true;
        adapter.setNewData(list);
    }

    @Override
    public void finishRefresh() {
        // A refresh is the same page-1 request used in initView.
        presenter.getAddressList(page, this);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_address;
    }

    @Override
    public void initView() {
        // Read before anything that compares tag, and before setupAdapter installs the row
        // listener that depends on it.
        tag = getIntent().getStringExtra("tag");
        presenter = new AddressPresenterImpl(this);
        // The request goes out before setupAdapter creates the adapter, so the reply must arrive
        // after setupAdapter has run, because showAddressList writes to adapter.
        presenter.getAddressList(page, this);
        setupAdapter();
    }

    @Override
    public void onBackPressed() {
        // The back image also comes here through onViewClicked, so both ways out act alike.
        if (tag != null && tag.equals("订单结算")) {
            requestPermission();
        } else {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and @OnClick handlers after super.onCreate.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Each getter below fetches adapter.getData().get(position) again, so the same row is read
        // once per extra.
        switch (view.getId()) {
            case R.id.tv_Edit:
                Intent intent = new Intent(this, EditAddressActivity.class);
                // state 0 marks an edit of an existing address, while tv_Add sends state 1 for a
                // new one; the editor also gets the id and the default flag.
                intent.putExtra("state", 0);
                intent.putExtra("receiver", ((AddressListBean.DataBean.ListBean) adapter.getData().get(position)).getReceiver());
                intent.putExtra("phone", ((AddressListBean.DataBean.ListBean) adapter.getData().get(position)).getMobile());
                intent.putExtra("province_name", ((AddressListBean.DataBean.ListBean) adapter.getData().get(position)).getProvince_name());
                intent.putExtra("province_id", ((AddressListBean.DataBean.ListBean) adapter.getData().get(position)).getProvince_id());
                intent.putExtra("city_name", ((AddressListBean.DataBean.ListBean) adapter.getData().get(position)).getCity_name());
                intent.putExtra("city_id", ((AddressListBean.DataBean.ListBean) adapter.getData().get(position)).getCity_id());
                intent.putExtra("name", ((AddressListBean.DataBean.ListBean) adapter.getData().get(position)).getName());
                intent.putExtra("region_name", ((AddressListBean.DataBean.ListBean) adapter.getData().get(position)).getRegion_name());
                intent.putExtra("region_id", ((AddressListBean.DataBean.ListBean) adapter.getData().get(position)).getRegion_id());
                intent.putExtra("is_default", ((AddressListBean.DataBean.ListBean) adapter.getData().get(position)).getIs_default());
                intent.putExtra("id", ((AddressListBean.DataBean.ListBean) adapter.getData().get(position)).getId());
                startActivity(intent);
                break;
            case R.id.tv_Delete:
                // Only the id is sent; the row stays on screen until showAddressList delivers a
                // new list.
                presenter.deleteAddress(((AddressListBean.DataBean.ListBean) adapter.getData().get(position)).getId(), this);
                break;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reloads whenever the running instance receives a new intent, so returning to it shows
        // the current list.
        presenter.getAddressList(page, this);
    }

    @OnClick({R.id.img_Back, R.id.tv_Add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_Add:
                // state 1 opens the editor with no address fields, for a new entry.
                startActivity(new Intent(this, EditAddressActivity.class)
                        .putExtra("state", 1));
                break;
            case R.id.img_Back:
                onBackPressed();
                break;
        }
    }

    /**
     * Reached from onDenied after a permanent denial; Setting opens the permission page through
     * setPermission, and Cancel only closes the dialog.
     */
    @Override
    public void showSettingDialog(Context context, final List<String> permissions) {
        String message = context.getString(R.string.message_permission_always_failed,
                TextUtils.join("\n", Permission.transformText(context, permissions)));
        new AlertDialog.Builder(context, R.style.dialogTheme)
                .setCancelable(false)
                .setTitle("提示")
                .setMessage(message)
                .setPositiveButton(R.string.setting, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        setPermission();
                        dialog.dismiss();
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create()
                .show();
    }
}
