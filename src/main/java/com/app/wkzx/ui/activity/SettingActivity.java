/*
 * Settings screen that restores three on/off switches from string preferences, writes "1" or "0"
 * back on each change, and shows the cache size and app version. Row clicks open other screens or
 * a confirm dialog. The activity passes itself to a UserPresenter and implements the UserView2
 * callbacks showVersion, showCount, hideLoading and onLogout. In the update flow, showVersion
 * opens showUpdateDialog, whose confirm button asks for storage permission in downloadApk before
 * calling the presenter. The dialog's progress views, saved in fields, then display showCount
 * values.
 */
package com.app.wkzx.ui.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.wkzx.R;
import com.app.wkzx.base.BaseActivity;
import com.app.wkzx.bean.UserBean;
import com.app.wkzx.bean.VersionBean;
import com.app.wkzx.presenter.AccountView;
import com.app.wkzx.presenter.UserPresenter;
import com.app.wkzx.utils.AppUtils;
import com.app.wkzx.utils.CacheManager;
import com.app.wkzx.view.UserView2;
import com.hjq.toast.ToastUtils;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RequestExecutor;
import com.yanzhenjie.permission.runtime.Permission;

import java.util.List;

public class SettingActivity extends BaseActivity implements UserView2 {
    @BindView(R.id.img_Back)
    ImageView imgBack;
    @BindView(R.id.ll_Clear_Cache)
    LinearLayout llClearCache;
    @BindView(R.id.ll_Privacy_Agreement)
    LinearLayout llPrivacyAgreement;
    @BindView(R.id.ll_User_Agreement)
    LinearLayout llUserAgreement;
    @BindView(R.id.ll_About_Us)
    LinearLayout llAboutUs;
    @BindView(R.id.st_Network_Type)
    Switch stNetworkType;
    @BindView(R.id.st_Forbid_Mobile_Traffic_Down)
    Switch stForbidMobileTrafficDown;
    @BindView(R.id.tv_Cache)
    TextView tvCache;
    @BindView(R.id.tv_Version)
    TextView tvVersion;
    @BindView(R.id.tv_Exit)
    TextView tvExit;
    @BindView(R.id.ll_Version)
    LinearLayout llVersion;
    @BindView(R.id.st_Push)
    Switch stPush;

    /**
     * Created in initView with this activity as its view and released in onDestroy.
     */
    private AccountView presenter;
    /**
     * Holds only the update dialog; showConfirmDialog uses its own local dialog, so onLogout can
     * dismiss only the update dialog.
     */
    private Dialog dialog;
    /**
     * These four views come from the update dialog's layout and stay null until showUpdateDialog
     * runs, which is why showCount checks them and why downloadApk must run after that dialog is
     * built.
     */
    private ProgressBar progressBar;
    private TextView progressText;
    private LinearLayout progressLayout;
    private LinearLayout menuLayout;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_setting;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields once super.onCreate has returned.
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        presenter = new UserPresenter(this);
        String wifiPlay = AppUtils.getStringPref("WIFIPlay");
        String wifiDown = AppUtils.getStringPref("WIFIDown");
        String openPush = AppUtils.getStringPref("openPush");
        // The switches are set from preferences before their listeners are attached below, so
        // restoring the state does not write the preferences back.
        if (wifiPlay.equals("1")) {
            stNetworkType.setChecked(true);
        } else {
            stNetworkType.setChecked(false);
        }
        if (wifiDown.equals("1")) {
            stForbidMobileTrafficDown.setChecked(true);
        } else {
            stForbidMobileTrafficDown.setChecked(false);
        }
        if (openPush.equals("1")) {
            stPush.setChecked(true);
        } else {
            stPush.setChecked(false);
        }
        stForbidMobileTrafficDown.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Checked stores "1" and unchecked stores "0", the same values initView reads
                // back; any other stored value shows as unchecked.
                if (b) {
                    AppUtils.putStringPref("WIFIDown", "1");
                } else {
                    AppUtils.putStringPref("WIFIDown", "0");
                }
            }
        });
        stNetworkType.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    AppUtils.putStringPref("WIFIPlay", "1");
                } else {
                    // Off stores "0", the value the players check before their mobile-data warning.
                    AppUtils.putStringPref("WIFIPlay", "0");
                }
            }
        });

        stPush.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    AppUtils.putStringPref("openPush", "1");
                } else {
                    AppUtils.putStringPref("openPush", "0");
                }
            }
        });


        // CacheManager returns the size as a ready display string, which is refreshed again after
        // clearing.
        tvCache.setText(CacheManager.getInstance().getCacheSize(this));
        // Shows the version name and code together; for example, name 1.2.0 with code 12 gives
        // "当前版本1.2.0(12)".
        tvVersion.setText("当前版本"+AppUtils.getVersionName(this)+"("+AppUtils.getVersionCode(this)+")");
    }

    /**
     * Shows download progress as a percentage: count 42 sets the bar to 42 and the label to "42%".
     * Before an update dialog exists both views are null and the call does nothing.
     */
    @Override
    public void showCount(int count) {
        if (progressBar!=null) {
            progressBar.setProgress(count);
        }
        if (progressText!=null) {
            progressText.setText(count+"%");
        }
    }

    /**
     * Opens the sign-in screen with logOut set to true and finishes this screen, so it is removed
     * from the back stack.
     */
    @Override
    public void hideLoading() {
        Intent intent = new Intent(this, LoGoSignInActivity.class);
        intent.putExtra("logOut", true);
        startActivity(intent);
        finish();
    }

    /**
     * Requests both storage permissions. Only after they are granted does it switch the update
     * dialog from its buttons to the progress bar and hand the download URL and version to the
     * presenter.
     */
    private void downloadApk(String downloadUrl, String lastVersion) {
        AndPermission.with(SettingActivity.this)
                .runtime().permission(Permission.READ_EXTERNAL_STORAGE, Permission.WRITE_EXTERNAL_STORAGE)
                .rationale(new Rationale<List<String>>() {
                    @Override
                    public void showRationale(Context context, List<String> permissions, RequestExecutor executor) {
                        String message = context.getString(R.string.message_permission_rationale,
                                TextUtils.join("\n", Permission.transformText(context, permissions)));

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
                        menuLayout.setVisibility(View.GONE);
                        progressLayout.setVisibility(View.VISIBLE);
                        presenter.loadUserInfo(downloadUrl, lastVersion, SettingActivity.this);
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        ToastUtils.show("未获得存储权限，无法下载更新");
                        // Once the user has chosen never to be asked again, the system shows no
                        // further prompt, so the app's details settings page is opened instead.
                        if (AndPermission.hasAlwaysDeniedPermission(SettingActivity.this, data)) {
                            startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                    Uri.fromParts("package", getPackageName(), null)));
                        }
                    }
                })
                .start();
    }

    /**
     * Builds the non-cancellable update dialog and saves its dialog, menu and progress views in
     * fields for downloadApk, showCount and onLogout.
     */
    public void showUpdateDialog(final String isUpdate, final String downloadUrl, final String lastVersion, String updateContent) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.dialog_layout, null);
        TextView tvContent = view.findViewById(R.id.tv_Content);
        tvContent.setText(updateContent);
        menuLayout = view.findViewById(R.id.ll_Menu);
        TextView tvCancel = view.findViewById(R.id.tv_Cancel);
        TextView tvConfirm = view.findViewById(R.id.tv_Confirm);
        progressBar = view.findViewById(R.id.progress);
        progressLayout = view.findViewById(R.id.ll_Progress);
        progressText = view.findViewById(R.id.tv_Progress);


        builder.setView(view);
        dialog = builder.create();
        dialog.setCancelable(false);
        // An empty BitmapDrawable replaces the window background, so only the inflated layout's
        // own background shows.
        dialog.getWindow().setBackgroundDrawable(new BitmapDrawable());
        dialog.show();


        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A forced update ("1") gives no way to keep using the current version: cancelling
                // dismisses the dialog and kills this process. Any other value only dismisses.
                if (isUpdate.equals("1")) {
                    dialog.dismiss();
                    android.os.Process.killProcess(android.os.Process.myPid());
                } else {
                    dialog.dismiss();
                }
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("StaticFieldLeak")
            @Override
            public void onClick(View v) {
                downloadApk(downloadUrl, lastVersion);
            }
        });
    }

    /**
     * Shared confirm dialog for logout and cache clearing; any tag other than "退出" clears the
     * cache.
     */
    public void showConfirmDialog(final String tag, String content) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.dialog_layout, null);
        TextView tvContent = view.findViewById(R.id.tv_Content);
        tvContent.setText(content);
        TextView tvCancel = view.findViewById(R.id.tv_Cancel);
        TextView tvConfirm = view.findViewById(R.id.tv_Confirm);


        builder.setView(view);
        final Dialog dialog = builder.create();
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new BitmapDrawable());
        dialog.show();


        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("StaticFieldLeak")
            @Override
            public void onClick(View v) {
                if (tag.equals("退出")) {
                    // Logout goes to the presenter, and the dialog is dismissed below right away,
                    // whatever the presenter does later.
                    presenter.loadCourseCategories(SettingActivity.this);
                } else {
                    // Clearing runs in doInBackground, off the main thread. The size label and
                    // toast are updated in onPostExecute, which runs on the main thread.
                    new AsyncTask<Void, Void, Void>() {
                        @Override
                        protected Void doInBackground(Void... voids) {
                            CacheManager.getInstance().clearCache(SettingActivity.this);
                            return null;
                        }

                        @Override
                        protected void onPostExecute(Void aVoid) {
                            tvCache.setText(CacheManager.getInstance().getCacheSize(SettingActivity.this));
                            ToastUtils.show("缓存清理成功");
                            super.onPostExecute(aVoid);
                        }

                        @Override
                        protected void onPreExecute() {
                            super.onPreExecute();
                        }
                    }.execute();
                }
                dialog.dismiss();
            }
        });
    }

    @OnClick({2131297077, 2131296999, 2131296795, 2131297006, 2131297055, 2131297033, 2131297056, 2131296992,
            2131298011, 2131297064, 2131297090})
    public void onViewClicked(View view) {
        // Dispatches each bound view by its id; an id without a case does nothing.
        switch (view.getId()) {
            //申请成为老师
            case R.id.ll_be_teacher:
                startActivity(new Intent(SettingActivity.this,ApplyTeacherActivity.class));
                break;
            case R.id.img_Back:
                finish();
                break;
            case R.id.ll_Clear_Cache:
                // The current size is appended to the prompt so the user sees how much will be
                // cleared.
                showConfirmDialog("缓存", "确认清理当前缓存" + CacheManager.getInstance().getCacheSize(this));
                break;
            case R.id.ll_Privacy_Agreement:
                // Both agreement rows open the same activity; there, the tag extra decides the
                // title and the page type.
                Intent privacyIntent = new Intent(SettingActivity.this, ServiceAgreementActivity.class);
                privacyIntent.putExtra("tag", "隐私协议");
                startActivity(privacyIntent);
                break;
            case R.id.ll_User_Agreement:
                Intent userIntent = new Intent(SettingActivity.this, ServiceAgreementActivity.class);
                userIntent.putExtra("tag", "用户协议");
                startActivity(userIntent);
                break;
            case R.id.ll_About_Us:
                startActivity(new Intent(SettingActivity.this, AboutUsActivity.class));
                break;
            case R.id.ll_Change_Password:
                startActivity(new Intent(SettingActivity.this, AccountSafeActivity.class));
                break;
            case R.id.ll_help:
                startActivity(new Intent(SettingActivity.this, HelpFeedbackActivity.class));
                break;
            case R.id.tv_Exit:
                showConfirmDialog("退出", "确认退出当前账号");
                break;
            case R.id.ll_Version:
                presenter.loadCourseList(this);
                break;
        }
    }

    @Override
    public void showUser(UserBean user) {
        // Opens the personal info screen with the given user attached under "userInfo".
        Intent intent = new Intent(SettingActivity.this, PersonaInfoActivity.class);
        intent.putExtra("userInfo", user);
        startActivity(intent);
    }

    @Override
    public void showVersion(VersionBean.DataBean data) {
        // "-debug" is removed from the current version name before comparing, so "1.2.0-debug" is
        // compared as "1.2.0". The update dialog is shown only when compareVersion returns true,
        // and it carries the forced flag, URL, version and details.
        boolean isUpdate = AppUtils.compareVersion(data.getLast_version(), AppUtils.getVersionName(this).replace("-debug", ""));
        if (isUpdate) {
            showUpdateDialog(data.getForced_update(), data.getDownload_url(), data.getLast_version(), data.getUpdate_detail());
        } else {
            ToastUtils.show("暂无可更新版本");
        }
    }

    @Override
    public void onLogout() {
        // Null until an update dialog has been shown, hence the check.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // The presenter is released before super.onDestroy runs.
        presenter.onDestroy();
        super.onDestroy();
    }
}
