/*
 * Base screen class that sets up each activity and tears it down again. onCreate makes the status
 * bar transparent and draws the layout behind it, inflates the subclass layout from
 * getLayoutResID, binds views with Butter Knife and calls initView. It then registers the single
 * shared NetBroadcastReceiver for connectivity changes, with this activity as its listener.
 * onDestroy reverses this: it cancels OkGo requests tagged with the class's simple name, disposes
 * the Rx subscriptions collected by addDisposable, unregisters the receiver and unbinds the views.
 * The permission helpers run runtime requests, and when a permission is refused with "never ask
 * again" they offer a dialog that leads to the system settings page.
 */
package com.app.wkzx.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.app.wkzx.R;
import com.app.wkzx.ui.activity.LaunchActivity;
import com.app.wkzx.ui.custom_view.TitleBar;
import com.app.wkzx.utils.AppUtils;
import com.app.wkzx.utils.DisplayUtils;
import com.app.wkzx.utils.NetBroadcastReceiver;
import com.app.wkzx.utils.ToastUtils2;
import com.lzy.okgo.OkGo;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * BaseActivity
 */

public abstract class BaseActivity extends AppCompatActivity implements NetBroadcastReceiver.NetChangeListener {

    /**
     * Butter Knife binding made in onCreate and released last in onDestroy, after super.onDestroy.
     */
    private Unbinder mUnbinder;
    public Context mContext;
    /**
     * Created on the first addDisposable call, so it stays null if nothing was added; dispose
     * allows for that.
     */
    private CompositeDisposable compositeDisposable;


    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setStatusBar();
        // The layout must be set before ButterKnife.bind so that the fields bind to inflated
        // views, and initView runs after binding so subclasses can use those fields.
        setContentView(getLayoutResID());
        mUnbinder = ButterKnife.bind(this);
        initView();
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // The receiver is one shared instance, so its listener is pointed at this activity before
        // the receiver is registered.
        NetBroadcastReceiver.getInstance().setListener(this);
        registerReceiver(NetBroadcastReceiver.getInstance(), filter);

    }

    @Override
    public void onBackPressed() {
        finish();
        super.onBackPressed();
    }

    /**
     * 不保存状态，恢复时重新进入启动页
     *
     * @param savedInstanceState
     */

    @SuppressLint("MissingSuperCall")
    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
    }

    /**
     * Nothing is saved, so a restore sends the user to LaunchActivity instead. CLEAR_TOP with
     * SINGLE_TOP reuses a LaunchActivity already in the task and closes the activities above it,
     * and then this activity finishes.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        Intent intent = new Intent(this, LaunchActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * layoutId
     *
     * @return R.layout.
     */
    public abstract int getLayoutResID();

    /**
     * 初始化控件
     */
    public abstract void initView();

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Another activity may have taken the shared listener while this one was in the
        // background, so it is pointed back here on every resume.
        NetBroadcastReceiver.getInstance().setListener(this);
    }

    @Override
    protected void onDestroy() {
        // Only requests whose tag equals the subclass's simple name are cancelled, for example
        // "MainActivity" for a MainActivity. Requests with any other tag keep running.
        OkGo.getInstance()
                .cancelTag(getClass().getSimpleName());
        dispose();
        unregisterReceiver(NetBroadcastReceiver.getInstance());
        super.onDestroy();
        mUnbinder.unbind();
    }


    /**
     * Subscriptions added here are disposed together in onDestroy.
     */
    public void addDisposable(Disposable disposable) {
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(disposable);
    }

    /**
     * After disposal, a CompositeDisposable immediately disposes anything added to it later.
     */
    public void dispose() {
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
    }

    /**
     * Every netType is stored in AppUtils.unusedIndex. Only -1 shows the network-lost toast.
     */
    @Override
    public void onNetChange(int netType) {
        /**
         * 网络连接发生变化
         */
        AppUtils.unusedIndex = netType;
        if (netType == -1) {
            ToastUtils2.show("网络消失了...请检查网络状况");
        }
    }

    /**
     * Gives a TitleBar the shared look: immersive, a bold 18-size black title on white, and a
     * black back icon. No click handler is set here.
     */
    public void setTitleInfo(TitleBar titleBar, String title) {
        titleBar.setImmersive(true);
        titleBar.setTitle(title);
        titleBar.setTitleSize(18);
        titleBar.setTitleColor(getResources().getColor(R.color.black));
        titleBar.getCenterText().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        titleBar.setLeftImageResource(R.mipmap.back_black);
        titleBar.setBackgroundColor(DisplayUtils.getColor2(R.color.white));
    }

    /**
     * Opens the app's permission settings page through AndPermission with request code 666. It is
     * reached only from the settings dialog's positive button.
     */
    private void setPermission() {
        AndPermission.with(this)
                .runtime()
                .setting()
                .start( 666);
    }

    /**
     * The first call replaces all system UI flags. From API 23 (M) on, the light status bar flag
     * is added so the icons turn dark on the transparent bar.
     */
    public void setStatusBar() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The current flags are read back so that OR-ing in the light status bar keeps the
            // fullscreen and stable flags set above.
            int visibility = getWindow().getDecorView().getSystemUiVisibility();
            visibility |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            getWindow().getDecorView().setSystemUiVisibility(visibility);

        }
    }

    /**
     * The rationale callback continues the request at once, with no explanation shown. The
     * listener runs only on grant. A denial shows the settings dialog only when some permission
     * was refused permanently, and otherwise does nothing.
     */
    public void requestPermission(Action<List<String>> listener, @NonNull String... permissions) {
        AndPermission.with(this)
                .runtime()
                .permission(permissions)
                .rationale((context, perms, executor) -> executor.execute())
                .onGranted(listener)
                .onDenied(perms -> {
                    // Check the user refuses the permission and select "Never ask again".
                    if (AndPermission.hasAlwaysDeniedPermission(mContext, perms)) {
                        // Show the guide setting dialog.
                        showSettingDialog(mContext, perms);
                    }
                })
                .start();
    }

    /**
     * The dialog cannot be cancelled by tapping outside it, so the user must choose Settings,
     * which calls setPermission, or Cancel.
     */
    public void showSettingDialog(Context context, final List<String> permissions) {
        List<String> permissionWithDescription = Permission.transformText(context, permissions);
        String message = context.getString(R.string.message_permission_always_failed, TextUtils.join("\n", permissionWithDescription));
        new AlertDialog.Builder(context, R.style.dialogTheme).setCancelable(false).setTitle("提示").setMessage(message)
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
                .create().show();
    }
}
