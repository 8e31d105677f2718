/*
 * Launch screen that picks the first route through the app. onCreate styles the status bar, exits
 * if the task was only brought to the front, resets two playback preferences and reads the
 * first-run flag. A returning user gets an update check after one second. A first-run user goes
 * through a privacy dialog and then a permission dialog, whose buttons save the flag as false
 * before opening the guide or sign-in screen. The config request runs in both cases, and
 * hideLoading and onError both hand over to MainActivity.
 */
package com.app.wkzx.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.app.wkzx.R;
import com.app.wkzx.base.MainActivity;
import com.app.wkzx.base.MainApplication;
import com.app.onlinecourse.callback.DataCallback;
import com.app.wkzx.presenter.CheckUpdatePresenter;
import com.app.wkzx.presenter.LaunchPresenter;
import com.app.wkzx.utils.AppUtils;
import com.app.wkzx.utils.SafeClickListener;
import com.app.wkzx.utils.TabSwitchEvent;
import com.app.wkzx.utils.ToastUtils2;
import com.app.wkzx.view.FailureView;
import com.lzy.okgo.OkGo;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 启动页
 */
public class LaunchActivity extends AppCompatActivity implements FailureView {
    /**
     * Declared as LaunchPresenter but created as a CheckUpdatePresenter. It stays null when
     * onCreate returns early.
     */
    private LaunchPresenter presenter;
    private SharedPreferences prefs;
    /**
     * Copy of the stored flag taken in onCreate; the dialogs read this copy, so saving false later
     * does not change the route chosen in the same session.
     */
    private boolean firstRun;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setStatusBar();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.launch);
        // When the launch only brought an existing task to the front, this extra instance closes
        // so the running screens stay as they were; presenter and prefs remain null on this path.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        presenter = new CheckUpdatePresenter(this);
        prefs = getSharedPreferences("isFirst", Context.MODE_PRIVATE);
        firstRun = prefs.getBoolean("isFirst", true);   // 是否首次启动

        // Both preferences are reset on every launch: mobile-data play allowed (with the players'
        // warning), downloads not restricted.
        AppUtils.putStringPref("WIFIPlay", "0");
        AppUtils.putStringPref("WIFIDown", "");
        // Returning users skip the dialogs and get the update check one second later; on a first
        // run the update check is not requested here at all.
        if (!firstRun) {
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    presenter.requestUpdate(LaunchActivity.this);
                }
            }, 1000);
        } else {
            showPrivacyDialog();
        }
        loadAppConfig();
    }

    /**
     * 加载App全局配置信息
     */
    private void loadAppConfig() {
        String url = "https://api.edu-app.example/mv1/default/config";
        OkGo.<String>get(url).execute(new DataCallback(this) {
            @Override
            public void onDataError(String msg) {
                ToastUtils2.show(msg);
            }

            @Override
            public void onDataSuccess(String s) {

                try {
                    JSONObject data = new JSONObject(s);
                    // The response's data field holds the config as a JSON string, so it is parsed
                    // a second time.
                    JSONObject config = new JSONObject(data.getString("data"));
                    int refreshRate = config.getInt("refreshRate");
                    int zk_first_subject_id = config.getInt("zk_first_subject_id");
                    // Both values are read before either is assigned, so a missing or non-integer
                    // key jumps to the empty catch and leaves both globals unchanged; a 0 also
                    // keeps the current value, e.g. refreshRate 20 sets defaultPageSize to 20,
                    // while 0 keeps it.
                    if (refreshRate != 0) {
                        AppUtils.defaultPageSize = refreshRate;
                    }
                    if (zk_first_subject_id != 0) {
                        AppUtils.zkFirstSubjectId = zk_first_subject_id;
                    }
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * 设置状态栏
     */
    private void setStatusBar() {
        // Drops translucent bars and lets the window paint its own transparent status bar; on API
        // 23 and up it asks for dark status icons and lays content out under the bar.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

    @Override
    public void hideLoading() {
        // Waits one second before leaving. The sticky TabSwitchEvent(0) stays in EventBus until a
        // subscriber registers, so MainActivity can still receive it after it starts, and
        // CLEAR_TOP with SINGLE_TOP reuses an existing MainActivity instead of stacking a new one.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                AppUtils.unusedFlagB = false;
                EventBus.getDefault().postSticky(new TabSwitchEvent(0));
                Intent intent = new Intent(LaunchActivity.this, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                finish();
            }
        }, 1000);
    }

    @Override
    public void onError() {
        // Same hand-off as hideLoading, but immediate and without clearing AppUtils.unusedFlagB.
        EventBus.getDefault().postSticky(new TabSwitchEvent(0));
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenter.onDestroy();
        }
        super.onDestroy();
    }

    /**
     * Second step of the first-run flow, opened when the privacy dialog is accepted. It cannot be
     * cancelled, so the user leaves only through one of its buttons.
     */
    public void showPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view;
        view = getLayoutInflater().inflate(R.layout.permission_dialog, null);
        TextView privacy = view.findViewById(R.id.tv_permission_privacy);
        TextView back = view.findViewById(R.id.tv_permission_back);
        TextView open = view.findViewById(R.id.tv_permission_open);
        builder.setView(view);
        Dialog dialog = builder.create();
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        // An empty drawable replaces the window's default background, so only the inflated
        // layout's own background shows.
        window.setBackgroundDrawable(new BitmapDrawable());
        dialog.show();

        privacy.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick() {
                Intent intent = new Intent(LaunchActivity.this, ServiceAgreementActivity.class);
                intent.putExtra("tag", "隐私协议");
                startActivity(intent);
            }
        });

        // Both exit buttons save isFirst as false so the next launch skips the dialogs. They then
        // send a first run to the guide and any other run to sign-in, tell MainApplication the
        // privacy choice is done, and finish.
        back.setOnClickListener(v -> {
            dialog.dismiss();
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("isFirst", false);
            editor.apply();
            if (firstRun) {
                startActivity(new Intent(LaunchActivity.this, GuideActivity.class));
                finish();
            } else {
                Intent intent = new Intent(LaunchActivity.this, LoGoSignInActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            }
            MainApplication app = MainApplication.getInstance();
            app.onPrivacyHandled();
            dialog.dismiss();
            finish();
        });

        open.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick() {
                SharedPreferences.Editor editor = prefs.edit();
                editor.putBoolean("isFirst", false);
                editor.apply();
                if (firstRun) {
                    Intent intent = new Intent(LaunchActivity.this, GuideActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    Intent intent = new Intent(LaunchActivity.this, LoGoSignInActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                }
                MainApplication app = MainApplication.getInstance();
                app.onPrivacyHandled();
                dialog.dismiss();
                finish();
            }
        });
    }

    /**
     * First dialog of a first run: it shows the agreement page in a WebView, with links to the
     * user and privacy agreements. Accepting moves on to the permission dialog. Refusing finishes
     * without saving isFirst, so the dialog appears again on the next launch.
     */
    public void showPrivacyDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view;
        view = getLayoutInflater().inflate(R.layout.privacy_dialog, null);
        TextView userAgreement = view.findViewById(R.id.tv_user_agreement);
        TextView privacyAgreement = view.findViewById(R.id.tv_privacy_agreement);
        TextView understand = view.findViewById(R.id.tv_Understand);
        TextView refuse = view.findViewById(R.id.tv_Refuse);
        WebView wv_privacy_content = view.findViewById(R.id.wv_privacy_content);

        // 使其支持JavaScript
        WebSettings webSettings = wv_privacy_content.getSettings();
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);  //支持js
        webSettings.setBlockNetworkImage(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);//允许JS弹窗
        webSettings.setLoadsImagesAutomatically(true);
        // Shows the page text at 68 percent of its normal size so it fits the dialog.
        webSettings.setTextZoom(68);
        wv_privacy_content.setWebChromeClient(new WebChromeClient());
        wv_privacy_content.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });

        String url1 = "https://www.edu-site.example/h5agree/agentAgree.html?agentflag=" + AppUtils.agencyCodeB + "&type=1";

        wv_privacy_content.loadUrl(url1);
        builder.setView(view);
        Dialog dialog = builder.create();
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new BitmapDrawable());
        dialog.show();

        userAgreement.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick() {
                Intent intent = new Intent(LaunchActivity.this, ServiceAgreementActivity.class);
                intent.putExtra("tag", "用户协议");
                startActivity(intent);
            }
        });

        privacyAgreement.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick() {
                Intent intent = new Intent(LaunchActivity.this, ServiceAgreementActivity.class);
                intent.putExtra("tag", "隐私协议");
                startActivity(intent);
            }
        });

        understand.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick() {
                dialog.dismiss();
                showPermissionDialog();
            }
        });

        refuse.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick() {
                dialog.dismiss();
                finish();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }
}
