/*
 * Hosts the app's bottom tabs and keeps the chosen exam subject in step with them. initView
 * creates the presenter, then either loads the subject list (when AppUtils.unusedFlagB is set) or
 * fetches user data, and starts background requests whose results go into static AppUtils fields.
 * Presenter callbacks (showSubject, showSubjects, showUserData, showVersion, showCode) update
 * subjectId and subjectName, save them as preferences and push them to the tab fragments through
 * their getInstance() accessors. Tabs switch on radio-button clicks or on sticky TabSwitchEvent
 * posts, and the update dialog hands the download to the presenter once storage permission is
 * granted.
 */
package com.app.wkzx.base;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.wkzx.R;
import com.app.wkzx.bean.ABoutBean;
import com.app.wkzx.bean.PayMethodBean;
import com.app.wkzx.bean.SubjectBean;
import com.app.wkzx.bean.UserBean;
import com.app.wkzx.bean.VersionBean;
import com.app.onlinecourse.callback.DataCallback;
import com.app.wkzx.presenter.LoginView2;
import com.app.wkzx.presenter.MainPresenterImpl;
import com.app.wkzx.view.MainView;
import com.app.wkzx.ui.adapter.SubjectAdapter;
import com.app.wkzx.ui.fragment.CourseFragment;
import com.app.wkzx.ui.fragment.HomePageFragment;
import com.app.wkzx.ui.fragment.MineFragment;
import com.app.wkzx.ui.fragment.MyQuestionBankFragment;
import com.app.wkzx.ui.fragment.NewsFragment;
import com.app.wkzx.utils.AppUtils;
import com.app.wkzx.utils.DisplayUtils;
import com.app.wkzx.utils.LogUtils;
import com.app.wkzx.utils.StringUtils;
import com.app.wkzx.utils.TabSwitchEvent;
import com.app.wkzx.utils.ToastUtils2;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.lzy.okgo.OkGo;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RequestExecutor;
import com.yanzhenjie.permission.runtime.Permission;
import com.zzhoujay.richtext.RichText;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class MainActivity extends BaseActivity implements MainView, SubjectAdapter.OnSubjectSelectListener {
    /**
     * Held as a string of an integer because showSubjects parses it with Integer.parseInt; "0"
     * means no subject has been chosen yet, which the popup's close button checks.
     */
    private String subjectId = "0";
    private String subjectName;
    private HomePageFragment homePageFragment;
    private CourseFragment courseFragment;
    private MyQuestionBankFragment questionBankFragment;
    private NewsFragment newsFragment;
    private MineFragment mineFragment;
    /**
     * Static, so it is shared by every instance of this activity; it is assigned in initView and
     * used by every tab switch, so onViewClicked relies on initView having run first.
     */
    private static FragmentManager fragmentManager;
    /**
     * Created in initView; onDestroy, onNewIntent, onSubjectSelected and the permission callback
     * all call it without a null check.
     */
    private LoginView2 presenter;
    /**
     * Non-null only while the subject chooser is up; every dismiss path sets it back to null so
     * the next showSubjectPopup creates a new window.
     */
    private PopupWindow subjectPopup;
    @BindView(R.id.rb_Curriculum)
    RadioButton rbCurriculum;
    @BindView(R.id.rb_Information)
    RadioButton rbInformation;
    @BindView(R.id.rb_News)
    RadioButton rbNews;
    @BindView(R.id.rb_My)
    RadioButton rbMy;
    @BindView(R.id.rl_Root)
    RelativeLayout rlRoot;
    @BindView(R.id.rb_Home_Page)
    RadioButton rbHomePage;
    /**
     * 下载弹窗组件
     **/
    private LinearLayout updateMenuLayout;
    /**
     * Filled by showUpdateDialog and later read by the permission callback and by showCode, which
     * null-checks them because progress may be reported before any dialog was built.
     */
    private LinearLayout updateProgressLayout;
    private TextView updateProgressText;
    private ProgressBar downloadProgressBar;
    private Dialog updateDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the radio buttons and root layout declared above and routes their clicks to
        // onViewClicked.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // The presenter is told before super.onDestroy, while the activity is still alive.
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // With the flag off, a new intent re-fetches user data so showUserData can refresh the
        // subject and the fragments.
        if (!AppUtils.unusedFlagB) {
            presenter.fetchUserData(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (AppUtils.unusedFlagB) {
            // With the flag on, the subject comes from preferences instead; an empty saved id
            // falls back to "0" so later Integer.parseInt calls still get a number.
            subjectId = AppUtils.getStringPref("defaultSubjectId").equals("") ? "0" : AppUtils.getStringPref("defaultSubjectId");
            subjectName = AppUtils.getStringPref("defaultSubjectName");
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered here and unregistered in onStop, so TabSwitchEvent is handled only between
        // start and stop; a sticky event posted meanwhile is delivered on the next register.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // 清除粘性事件后注销
        EventBus.getDefault().removeAllStickyEvents();
        // Sticky events are dropped before unregistering, so an old TabSwitchEvent is not replayed
        // on the next onStart; this clears sticky events for every subscriber of the default bus,
        // not only this one.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initView() {
        // The presenter must exist before either branch below, since both call into it.
        presenter = new MainPresenterImpl(this);
        presenter.attachView(this);
        if (AppUtils.unusedFlagB) {
            loadSubjectList();
        } else {
            presenter.fetchUserData(this);
        }
        fragmentManager = getSupportFragmentManager();
        // Also starts the agreement request; see loadPaymentMethod.
        loadPaymentMethod();
    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void onLogout() {

    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_main;
    }

    /**
     * 退出应用
     */
    private long lastBackPressTime = 0;

    @Override
    public void onBackPressed() {
        /**
         * 短时间内重复点击返回退出程序
         */
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            // A first press, or one more than 2000 ms after the last, only shows the hint and
            // restarts the window: presses at t=0 and t=1500 ms exit, presses at t=0 and t=2500 ms
            // show the hint twice.
            ToastUtils.show("再按一次退出程序");
            lastBackPressTime = System.currentTimeMillis();
        } else {
            //彻底结束应用
            RichText.recycle();
            // Killing the process means onStop and onDestroy do not run, which is why RichText is
            // recycled just before.
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }

    @OnClick({R.id.rb_Home_Page, R.id.rb_Curriculum, R.id.rb_Information, R.id.rb_News, R.id.rb_My})
    public void onViewClicked(View view) {
        // Each tab fragment is created and added once, on its first click, and afterwards only
        // shown or hidden, so its state survives tab switches.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Hiding every existing fragment first leaves only the clicked tab visible once the
        // transaction commits.
        hideAllFragments(transaction);
        switch (view.getId()) {
            case R.id.rb_Home_Page:
                if (homePageFragment == null) {
                    homePageFragment = HomePageFragment.getInstance();
                    transaction.add(R.id.framelayout, homePageFragment, "HomePageFragment");
                } else {
                    transaction.show(homePageFragment);
                }
                break;
            case R.id.rb_Curriculum:
                if (courseFragment == null) {
                    courseFragment = CourseFragment.getInstance();
                    transaction.add(R.id.framelayout, courseFragment, "CourseFragment");
                } else {
                    transaction.show(courseFragment);
                }
                break;
            case R.id.rb_Information:
                if (questionBankFragment == null) {
                    questionBankFragment = MyQuestionBankFragment.getInstance();
                    transaction.add(R.id.framelayout, questionBankFragment, "MyQuestionBankFragment");
                } else {
                    transaction.show(questionBankFragment);
                }
                break;
            case R.id.rb_News:
                if (newsFragment == null) {
                    newsFragment = NewsFragment.getInstance();
                    transaction.add(R.id.framelayout, newsFragment, "NewsFragment");
                } else {
                    transaction.show(newsFragment);
                }
                break;
            case R.id.rb_My:
                if (mineFragment == null) {
                    mineFragment = MineFragment.getInstance();
                    transaction.add(R.id.framelayout, mineFragment, "MineFragment");
                } else {
                    transaction.show(mineFragment);
                }
                break;
        }
        // commitAllowingStateLoss lets a switch that arrives after onSaveInstanceState go through
        // instead of throwing, though that change can be lost if the state is later restored.
        transaction.commitAllowingStateLoss();
    }

    public void loadSubjectList() {
        // The result arrives later in showSubjects, which opens the chooser.
        presenter.fetchSubjects(this);
    }

    public void hideAllFragments(FragmentTransaction transaction) {
        // A null field means that fragment was never added, so there is nothing to hide.
        if (homePageFragment != null) {
            transaction.hide(homePageFragment);
        }
        if (courseFragment != null) {
            transaction.hide(courseFragment);
        }
        if (questionBankFragment != null) {
            transaction.hide(questionBankFragment);
        }
        if (newsFragment != null) {
            transaction.hide(newsFragment);
        }
        if (mineFragment != null) {
            transaction.hide(mineFragment);
        }
    }

    // 根据事件切换底部标签
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void receiveStatus(TabSwitchEvent event) {
        // Indexes 0 to 4 map to home, course, question bank, news and mine; other values are
        // ignored. The click is posted to the button's queue so it runs after the current
        // main-thread work, and performClick goes through the same onViewClicked path as a tap
        // while also checking the radio button.
        switch (event.getTabIndex()) {
            case 0:
                rbHomePage.post(new Runnable() {
                    @Override
                    public void run() {
                        rbHomePage.performClick();
                    }
                });
                break;

            case 1:
                rbCurriculum.post(new Runnable() {
                    @Override
                    public void run() {
                        rbCurriculum.performClick();
                    }
                });
                break;
            case 2:
                rbInformation.post(new Runnable() {
                    @Override
                    public void run() {
                        rbInformation.performClick();
                    }
                });
                break;
            case 3:
                rbNews.post(new Runnable() {
                    @Override
                    public void run() {
                        rbNews.performClick();
                    }
                });
                break;
            case 4:
                rbMy.post(new Runnable() {
                    @Override
                    public void run() {
                        rbMy.performClick();
                    }
                });
                break;
        }
    }


    @Override
    public void showSubject(UserBean.DataBean.SubjectBean subject) {
        // A null subject changes nothing, neither the fields nor the preferences.
        if (subject != null) {
            this.subjectName = subject.getName();
            this.subjectId = subject.getId();
            // Shared flag, true only when the id equals AppUtils.zkFirstSubjectId;
            // showSubjectPopup reads it to mark that group's single entry as selected.
            AppUtils.showSubjectTitle = subjectId.equals(String.valueOf(AppUtils.zkFirstSubjectId));
            if (AppUtils.showSubjectTitle) {
                String s1 = AppUtils.getStringPref("province_selected");
                String s2 = AppUtils.getStringPref("major_selected");
                String s3 = AppUtils.getStringPref("educate_selected");
                String s4 = AppUtils.getStringPref("subject_selected");
                if (!StringUtils.isEmpty(s4)) {
                    // A saved subject_selected value then overrides only the id with its second
                    // underscore field, e.g. "3_128" gives "128"; subjectName keeps the server's
                    // name.
                    subjectId = s4.split("_")[1];
                }
            }
            notifyFragmentsSubjectChanged();
            LogUtils.logDebug(subjectId + "");
            LogUtils.logError(subjectName);
            // The overridden id is what gets saved here, and onResume reads it back when
            // AppUtils.unusedFlagB is set.
            AppUtils.putStringPref("defaultSubjectId", subjectId + "");
            AppUtils.putStringPref("defaultSubjectName", subjectName);
        }
    }

    /**
     * 统一刷新所有当前显示的 Fragment
     */

    private void notifyFragmentsSubjectChanged() {
        // Only fragments currently visible get the new name; hidden ones keep the old one until
        // something else updates them.
        if (HomePageFragment.getInstance().isVisible()) {
            HomePageFragment.getInstance().onSubjectChanged(getSubjectName());
        }
        if (CourseFragment.getInstance().isVisible()) {
            CourseFragment.getInstance().setSubjectName(getSubjectName());
        }
        if (NewsFragment.getInstance().isVisible()) {
            NewsFragment.getInstance().setSubjectName(getSubjectName());
        }
        if (MyQuestionBankFragment.getInstance().isVisible()) {
            MyQuestionBankFragment.getInstance().setSubjectName(getSubjectName());
        }
    }

    /**
     * Pushes the id rather than the name; course and news get the id when visible and a
     * no-argument update when hidden, while home and question bank are updated only when visible.
     */
    public void refreshFragmentsBySubjectId() {
        // 首页
        if (HomePageFragment.getInstance().isVisible())
            HomePageFragment.getInstance().reloadData(getSubjectId());

        // 课程
        if (CourseFragment.getInstance().isVisible())
            CourseFragment.getInstance().switchSubject(getSubjectId());
        else
            CourseFragment.getInstance().updateSubject();

        // 资讯
        if (NewsFragment.getInstance().isVisible())
            NewsFragment.getInstance().applySubjectId(getSubjectId());
        else
            NewsFragment.getInstance().refreshSubjectData();

        // 题库
        if (MyQuestionBankFragment.getInstance().isVisible())
            MyQuestionBankFragment.getInstance().reloadSubject(getSubjectId());
    }

    public String getSubjectId() {
        return subjectId;
    }

    public String getSubjectName() {
        return subjectName;
    }


    @Override
    public void showSubjects(List<SubjectBean.DataBean> list) {
        // Marks as selected each entry across all groups whose id equals the current subjectId and
        // clears the rest, so "0" selects nothing unless some entry has id 0.
        for (int i = 0; i < list.size(); i++) {
            for (int j = 0; j < list.get(i).getList().size(); j++) {
                if (Integer.parseInt(subjectId) == list.get(i).getList().get(j).getId()) {
                    list.get(i).getList().get(j).setSelect(true);
                } else {
                    list.get(i).getList().get(j).setSelect(false);
                }
            }
        }
        showSubjectPopup(list);
    }

    public void showSubjectPopup(List<SubjectBean.DataBean> list) {
        for (SubjectBean.DataBean subjectBean : list) {
            // The group whose id equals zkFirstSubjectId loses its children and gets one entry
            // carrying the group's own id, selected when showSubjectTitle is set; this changes the
            // list passed in.
            if (AppUtils.zkFirstSubjectId == subjectBean.getId()) {
                subjectBean.getList().clear();
                SubjectBean.DataBean.ListBeanX listBeanX = new SubjectBean.DataBean.ListBeanX();
                listBeanX.setId(subjectBean.getId());
                listBeanX.setName("自学考试");
                listBeanX.setSelect(AppUtils.showSubjectTitle);
                subjectBean.getList().add(listBeanX);
            }
        }
        // Three items per row after 60 dp of margin: on a 1080 px wide screen where dp2px(60)
        // returns 180, each item is (1080 - 180) / 3 = 300 px.
        int itemWidth = (DisplayUtils.getScreenWidth() - DisplayUtils.dp2px(60)) / 3;
        SubjectAdapter subjectAdapter = new SubjectAdapter(R.layout.subject_item, list);
        subjectAdapter.setItemWidth(itemWidth);
        subjectAdapter.setListener(this);
        View container = getLayoutInflater().inflate(R.layout.item_title_drop_head, null);
        ImageView imgClose = container.findViewById(R.id.img_close);
        View.OnClickListener close = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // While the flag is on and no subject has been chosen ("0"), closing is refused,
                // so the user must pick a subject first.
                if (AppUtils.unusedFlagB && subjectId.equals("0")) {
                    ToastUtils2.showToast("请选择考试科目");
                } else {
                    subjectPopup.dismiss();
                    subjectPopup = null;
                }
            }
        };
        imgClose.setOnClickListener(close);
        RecyclerView rvSubject = (RecyclerView) container.findViewById(R.id.rv_Subject);
        rvSubject.setLayoutManager(new LinearLayoutManager(this));
        rvSubject.setAdapter(subjectAdapter);
        // A window still held from an earlier call is reused; otherwise a full-screen one is
        // created around the new content.
        if (null == subjectPopup) {
            subjectPopup = new PopupWindow(container, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        }
        subjectPopup.setClippingEnabled(false);
        subjectPopup.setOutsideTouchable(false);
        // Not focusable and ignoring outside touches, so only the close button or a selection
        // dismisses it, and back presses still reach onBackPressed.
        subjectPopup.setFocusable(false);
        subjectPopup.setTouchable(true);
        subjectPopup.showAtLocation(rlRoot, Gravity.TOP, 0, 0);
    }

    @Override
    public void onSubjectSelected(int id, String name) {
        // The chooser closes first, whichever path runs below.
        if (subjectPopup != null && subjectPopup.isShowing()) {
            subjectPopup.dismiss();
            subjectPopup = null;
        }
        AppUtils.showSubjectTitle = id == AppUtils.zkFirstSubjectId;
        // With the flag on, the choice is applied to the fragments and saved locally; otherwise
        // the presenter is asked to change it, and subjectId here stays as it was.
        if (AppUtils.unusedFlagB) {
            this.subjectName = name;
            this.subjectId = String.valueOf(id);
            notifyFragmentsSubjectChanged();
            refreshFragmentsBySubjectId();

            AppUtils.putStringPref("defaultSubjectId", subjectId + "");
            AppUtils.putStringPref("defaultSubjectName", name);
        } else {
            presenter.changeSubject(String.valueOf(id), this);
        }
        // The visit is reported on both paths, and its response is ignored.
        reportSubjectVisit(id);
    }

    @Override
    public void showUserData(UserBean.DataBean data) {
        // The record's subject is the default; when showSubjectTitle is set, a saved
        // subject_selected overrides only the id, the same way showSubject does.
        this.subjectName = data.getSubject().getName();
        this.subjectId = data.getSubject().getId();
        if (AppUtils.showSubjectTitle) {
            String s = AppUtils.getStringPref("subject_selected");
            if (!StringUtils.isEmpty(s)) {
                subjectId = s.split("_")[1];
            }
        }
        notifyFragmentsSubjectChanged();
        refreshFragmentsBySubjectId();
        LogUtils.logDebug(subjectId + "");
        LogUtils.logError(subjectName);
        // The preferences get the record's own id and name, not the subject_selected override
        // applied above.
        AppUtils.putStringPref("defaultSubjectId", data.getSubject().getId());
        AppUtils.putStringPref("defaultSubjectName", data.getSubject().getName());
        if (subjectPopup != null && subjectPopup.isShowing()) {
            subjectPopup.dismiss();
            subjectPopup = null;
        }
        if (data != null) {
            // Kept in the static AppUtils.user.
            AppUtils.user = data;
        }
    }

    @Override
    public void showVersion(VersionBean.DataBean data) {
        // Any "-debug" suffix is stripped from the installed version name before comparing, so
        // "2.1.0-debug" is compared as "2.1.0"; the dialog opens only when compareVersion returns
        // true for the server's last_version.
        if (AppUtils.compareVersion(data.getLast_version(), AppUtils.getVersionName(this).replace("-debug", ""))) {
            showUpdateDialog(data.getForced_update(), data.getDownload_url(), data.getLast_version(), data.getUpdate_detail());
        }
    }

    /**
     * compel "1" makes Cancel end the process; url and flag are passed through to the download.
     * The progress views go into fields so the permission callback and showCode can switch and
     * update them.
     */
    public void showUpdateDialog(String compel, String url, String flag, String content) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = this.getLayoutInflater().inflate(R.layout.dialog_layout, null);
        TextView tvContent = (TextView) view.findViewById(R.id.tv_Content);
        tvContent.setText(content);
        updateMenuLayout = (LinearLayout) view.findViewById(R.id.ll_Menu);
        TextView tvCancel = (TextView) view.findViewById(R.id.tv_Cancel);
        TextView tvConfirm = (TextView) view.findViewById(R.id.tv_Confirm);
        downloadProgressBar = (ProgressBar) view.findViewById(R.id.progress);
        updateProgressLayout = (LinearLayout) view.findViewById(R.id.ll_Progress);
        updateProgressText = (TextView) view.findViewById(R.id.tv_Progress);
        builder.setView(view);
        updateDialog = builder.create();
        // Not cancelable, so only the two buttons close it.
        updateDialog.setCancelable(false);
        // An empty BitmapDrawable gives the dialog window no background, so only the inflated
        // layout's own background shows.
        updateDialog.getWindow().setBackgroundDrawable(new BitmapDrawable());
        if (updateDialog != null) {
            updateDialog.show();
        }
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For a forced update, declining kills the process, so the app cannot go on
                // without updating.
                if (compel.equals("1")) {//强制更新
                    updateDialog.dismiss();
                    android.os.Process.killProcess(android.os.Process.myPid());
                } else {
                    updateDialog.dismiss();
                }
            }
        });

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("StaticFieldLeak")
            @Override
            public void onClick(View v) {
                // Confirm leaves the dialog open; its buttons give way to the progress bar only
                // after storage permission is granted.
                requestStoragePermissionAndDownload(url, flag);
            }
        });
    }

    /**
     * 请求存储权限并启动下载流程
     *
     * @param url  下载地址
     * @param flag 版本标识
     */
    private void requestStoragePermissionAndDownload(String url, String flag) {
        // Requests read and write external storage; the rationale dialog lets the user go on or
        // stop the request, and only onGranted starts the download.
        AndPermission.with(this).runtime().permission(Permission.READ_EXTERNAL_STORAGE, Permission.WRITE_EXTERNAL_STORAGE).rationale(new Rationale<List<String>>() {
            @Override
            public void showRationale(Context context, List<String> permissions, RequestExecutor executor) {
                // Lists the readable names of the requested permissions, one per line, inside the
                // rationale string resource.
                String text = context.getString(R.string.message_permission_rationale, TextUtils.join("\n", Permission.transformText(context, permissions)));
                new AlertDialog.Builder(context, R.style.dialogTheme).setCancelable(false).setTitle("提示").setMessage(text).setPositiveButton("同意", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        executor.execute();
                    }
                }).setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        executor.cancel();
                    }
                }).create().show();
            }
        }).onGranted(new Action<List<String>>() {
            @Override
            public void onAction(List<String> permissions) {
                // 权限授予后隐藏按钮、显示进度条
                updateMenuLayout.setVisibility(View.GONE);
                // showCode later fills the progress bar and text made visible here.
                updateProgressLayout.setVisibility(View.VISIBLE);

                // 开始下载
                presenter.downloadFile(url, flag, MainActivity.this);
            }
        }).onDenied(new Action<List<String>>() {
            @Override
            public void onAction(List<String> permissions) {
                // On denial the menu buttons stay visible, so the user can tap Confirm again.
                AndPermission.hasAlwaysDeniedPermission(MainActivity.this, permissions);
            }
        }).start();
    }

    @Override
    public void showCode(int msg) {
        // msg is a percentage: 45 sets the bar to 45 and the text to "45%".
        if (downloadProgressBar != null) {
            downloadProgressBar.setProgress(msg);
        }
        if (updateProgressText != null) {
            updateProgressText.setText(msg + "%");
        }
    }

    private void loadConfig() {
        OkGo.<String>get("https://api.learning.example/mv1/default/config").execute(new DataCallback(this) {
            @Override
            public void onDataError(String msg) {
                ToastUtils2.showToast(msg);
            }

            @Override
            public void onDataSuccess(String res) {
                try {
                    JSONObject object = new JSONObject(res);
                    JSONObject data = new JSONObject(object.getString("data"));
                    // refreshRate is read before zk_first_subject_id, so if the latter is missing
                    // the exception fires before either AppUtils value is assigned, and the empty
                    // catch leaves both unchanged.
                    int refreshRate = data.getInt("refreshRate");
                    int firstSubjectId = data.getInt("zk_first_subject_id");
                    // A zero from the server keeps the existing defaults.
                    if (refreshRate != 0) {
                        AppUtils.defaultPageSize = refreshRate;
                    }
                    if (firstSubjectId != 0) {
                        AppUtils.zkFirstSubjectId = firstSubjectId;
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    private void loadPaymentMethod() {
        // The tag groups these requests under the class's simple name, so OkGo can cancel them
        // together.
        OkGo.<String>get("https://api.learning.example/mv1/order/payment-method")
                .tag(MainActivity.class.getSimpleName()).execute(new DataCallback(this) {
            @Override
            public void onDataSuccess(String res) {
                if (res != null) {
                    PayMethodBean bean = new Gson().fromJson(res, PayMethodBean.class);
                    // Stores the payment status in AppUtils.unusedCount; errors are ignored and
                    // leave it unchanged.
                    if (bean.getData() != null) {
                        AppUtils.unusedCount = bean.getData().getStatus();
                    }
                }
            }

            @Override
            public void onDataError(String msg) {
            }

        });
        // Starts the agreement request right away, so both requests run at once and neither waits
        // for the other.
        loadAgreement(this);
    }

    public void loadAgreement(Context context) {
        OkGo.<String>get("https://api.learning.example/mv1/agency-platform-info/agreement")
                .tag(MainActivity.class.getSimpleName()).execute(new DataCallback(context) {
            @Override
            public void onDataSuccess(String res) {
                // An empty body or a missing data block leaves every AppUtils value unchanged.
                ABoutBean bean = new Gson().fromJson(res, ABoutBean.class);
                if (bean == null || bean.getData() == null) {
                    return;
                }
                ABoutBean.DataBean data = bean.getData();
                // Each value is copied only when non-null, so a missing field keeps the earlier
                // value, while aboutData below is replaced whenever data is present.
                if (data.getCustomer_service_hotline() != null) {
                    AppUtils.phoneNumber = data.getCustomer_service_hotline();
                }
                if (data.getIcon_url() != null) {
                    AppUtils.emptyStringB = data.getIcon_url();
                }
                if (data.getName() != null) {
                    AppUtils.platformName = data.getName();
                }
                AppUtils.aboutData = data;
            }

            @Override
            public void onDataError(String msg) {
            }

        });
    }

    /**
     * 根据已保存的 subject_selected 恢复 subjectId 并刷新数据
     */
    public void restoreSubjectFromCache() {
        // Falls back to zkFirstSubjectId when nothing is saved; subjectName is not changed and the
        // id is not written to defaultSubjectId.
        String cached = AppUtils.getStringPref("subject_selected");
        if (!StringUtils.isEmpty(cached)) {
            subjectId = cached.split("_")[1];
        } else {
            subjectId = String.valueOf(AppUtils.zkFirstSubjectId);
        }
        // 统一刷新所有 Fragment 的数据
        refreshFragmentsBySubjectId();
    }

    private void reportSubjectVisit(int subjectId) {
        // The parameter shadows the subjectId field, so the id sent is the one just selected, as a
        // string.
        OkGo.<String>post("https://api.learning.example/mv1/learn-log/other").tag(MainActivity.class.getSimpleName())
                .params("subject_id", "" + subjectId)
                .execute(new DataCallback(this) {
                    @Override
                    public void onDataSuccess(String res) {
                    }

                    @Override
                    public void onDataError(String msg) {
                    }
                });
    }

}
