/*
 * Shows one classroom's course page around an embedded player: header details, price, tags, a
 * catalogue/teacher tab pager, and local or streamed playback. initView reads the intent, builds
 * the presenter and player, then requests the chapter list. Requests go to the presenter with this
 * activity as the VideoView2, and the overridden view methods take the results: course details,
 * records, last watch, video data and buy status. Those callbacks share the courseData tree and
 * the courseId, chapterId and sectionId fields. So showCourseDetails must have stored courseData
 * before showRecords or showLastWatch can walk it.
 */
package com.app.wkzx.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aliyun.player.source.UrlSource;
import com.app.wkzx.R;
import com.app.wkzx.base.BasePlayerActivity;
import com.app.wkzx.bean.ComboDetailBean;
import com.app.wkzx.bean.CourseDetailsBean;
import com.app.wkzx.bean.GoodListBean;
import com.app.wkzx.bean.LastWatchVideoBean;
import com.app.wkzx.bean.PartCourseDetailsBean;
import com.app.wkzx.bean.VideoBean;
import com.app.wkzx.bean.VideoRecordBean;
import com.app.onlinecourse.callback.DataCallback;
import com.app.wkzx.presenter.CourseDetailPresenter;
import com.app.wkzx.presenter.CourseDetailPresenterContract;
import com.app.wkzx.ui.custom_view.MyViewPager;
import com.app.wkzx.ui.fragment.CourseCatalogueFragment;
import com.app.wkzx.ui.fragment.CourseDescriptionFragment;
import com.app.wkzx.ui.fragment.CourseTeacherFragment;
import com.app.wkzx.update.entity.FlowEntity;
import com.app.wkzx.utils.AppUtils;
import com.app.wkzx.utils.DisplayUtils;
import com.app.wkzx.utils.StringUtils;
import com.app.wkzx.utils.ToastUtils2;
import com.app.wkzx.video.AliyunVodPlayerView;
import com.app.wkzx.video.PlaySpeed;
import com.app.wkzx.video.PlayerSettings;
import com.app.wkzx.video.ShowMoreDialog;
import com.app.wkzx.video.ShowMoreView;
import com.app.wkzx.view.VideoView2;
import com.easefun.polyvsdk.video.listener.IPolyvOnCompletionListener2;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.download.DownloadTask;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.runtime.Permission;

import java.util.ArrayList;
import java.util.List;

public class CurriculumVideoPlaying extends BasePlayerActivity implements VideoView2 {

    @BindView(R.id.tablayout)
    SlidingTabLayout tablayout;
    @BindView(R.id.vp_Course_Details)
    MyViewPager vpCourseDetails;
    @BindView(R.id.tv_Title)
    TextView tvTitle;
    @BindView(R.id.tv_Introduce)
    TextView tvIntroduce;
    @BindView(R.id.tv_Price)
    TextView tvPrice;
    @BindView(R.id.tv_Old_Price)
    TextView tvOldPrice;
    @BindView(R.id.tv_curriculum_video_playing_discount)
    TextView tvDiscount;
    @BindView(R.id.tv_Class_Hour)
    TextView tvClassHour;
    @BindView(R.id.tv_InDate)
    TextView tvInDate;
    @BindView(R.id.tv_Number_Of_Students)
    TextView tvNumberOfStudents;
    @BindView(R.id.tv_Customer_Service)
    TextView tvCustomerService;
    @BindView(R.id.tv_Download)
    TextView tvDownload;
    @BindView(R.id.tv_Pay)
    TextView tvPay;
    @BindView(R.id.ll_Price)
    LinearLayout llPrice;
    @BindView(R.id.img_Back)
    ImageView imgBack;
    /**
     * Not bound by ButterKnife; initView assigns it with findViewById, and onDestroy sets it back
     * to null once the player is released.
     */
    AliyunVodPlayerView player;
    @BindView(R.id.img_Share)
    ImageView imgShare;
    @BindView(R.id.ll_Tag)
    LinearLayout llTag;
    @BindView(R.id.ll_video_head)
    LinearLayout llVideoHead;
    @BindView(R.id.tv_VideoTitle)
    TextView tvVideoTitle;

    /**
     * The three tab labels, used only as the loop bound and title set in updateThreeTabStyles.
     */
    private String[] courseTabTitles = {"课程详情", "课纲目录", "授课老师"};

    /**
     * The two labels the pager actually shows; initTabs passes them to the tab layout, and their
     * length bounds updateTwoTabStyles and the offscreen page limit.
     */
    private String[] catalogueTabTitles = {"课纲目录", "授课老师"};

    /**
     * Reused pager page list; initTabs clears and refills it, so repeated calls never leave stale
     * fragments in it.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();

    /**
     * Set from the "QuickPlay" extra or by playSection. When true, showVideoUrl seeks to the saved
     * time and showRecords asks for the course video instead of starting at the first section.
     */
    private boolean quickPlay;
    public int classroomId;
    private String comboId;
    private int courseId;
    /**
     * courseId, chapterId and sectionId name the lesson in play; they stay 0 until showLastWatch,
     * showRecords, playSection or playLocalVideo sets them, and onPause uses sectionId 0 to skip
     * saving progress.
     */
    private int chapterId;
    private int sectionId;
    public int classroomType;
    private int payStatus; // 0 表示未购买
    /**
     * Path of the downloaded file for the current section, or null when findLocalVideoPath finds
     * none.
     */
    private String localVideoPath;
    /**
     * Whole course tree from the last showCourseDetails call; showLastWatch and showRecords read
     * and mutate it, and the download button sends its course list on.
     */
    private CourseDetailsBean.DataBean courseData;
    private ShowMoreDialog moreDialog;   // 播放器"更多"面板（声音、亮度、倍速）
    private ShowMoreDialog settingsDialog;
    private CourseDescriptionFragment descriptionFragment;
    private CourseCatalogueFragment catalogueFragment;
    private CourseTeacherFragment teacherFragment;
    private CourseDetailPresenterContract presenter;

    // 查找是否有已下载的本地视频路径
    private String findLocalVideoPath() {
        // Restores OkDownload tasks from the finished records in DownloadManager and reads each
        // task's Progress.extra1 as a catalogue section. Both ids are compared as strings, so
        // classroomId 12 and sectionId 305 match a section whose classroom id is "12" and id is
        // "305". It returns the first match's filePath, or null when nothing matches or the list
        // is empty.
        List<DownloadTask> downloadList =
                com.lzy.okserver.OkDownload.restore(DownloadManager
                        .getInstance().getFinished());
        for (int i = 0; i < downloadList.size(); i++) {
            DownloadTask info = downloadList.get(i);
            Progress request = info.progress;
            CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean videoInfo =
                    (CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean) request.extra1;
            if (videoInfo != null && videoInfo.getClassroom_id().equals(String.valueOf(classroomId)) &&
                    videoInfo.getId().equals(String.valueOf(sectionId))) {
                return request.filePath;
            }
        }
        return null;
    }

    // 保存播放进度
    private void savePlayProgress() {
        // The position is scaled by 1000, cast to long and divided back, truncating it to three
        // decimals: 12.34567 becomes 12345 and then 12.345. That value goes to the presenter with
        // the current four ids; nothing is sent once onDestroy has nulled the player.
        if (player != null) {
            long currentTime = (long) (getPlayPosition() * 1000);
            double time = (double) currentTime / 1000;
            presenter.saveWatchProgress(classroomId, courseId, chapterId, sectionId, time, this);
        }
    }

    // 更新三Tab标题样式
    private void updateThreeTabStyles(int selectedPosition) {
        // Marks the selected title at 18sp, bold, in subjectColor and resets every other title to
        // 16sp, normal, black. The loop runs over all three labels, so the tab layout needs at
        // least three titles.
        for (int index = 0; index < courseTabTitles.length; index++) {
            if (selectedPosition == index) {
                tablayout.getTitleView(selectedPosition).setTextSize(18);
                tablayout.getTitleView(selectedPosition).setTextColor(ContextCompat.getColor(this, R.color.subjectColor));
                tablayout.getTitleView(selectedPosition).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                tablayout.getTitleView(index).setTextSize(16);
                tablayout.getTitleView(index).setTextColor(ContextCompat.getColor(this, R.color.black));
                tablayout.getTitleView(index).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
        }
    }

    // 更新二Tab标题加粗
    private void updateTwoTabStyles(int position) {
        // Same styling as the three-tab version but bounded by the two catalogue labels, matching
        // the pages initTabs installs; it is called from both the tab listener and the page
        // listener so taps and swipes give the same look.
        for (int index = 0; index < catalogueTabTitles.length; index++) {
            if (position == index) {
                tablayout.getTitleView(position).setTextSize(18);
                tablayout.getTitleView(position).setTextColor(ContextCompat.getColor(this, R.color.subjectColor));
                tablayout.getTitleView(position).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                tablayout.getTitleView(index).setTextSize(16);
                tablayout.getTitleView(index).setTextColor(ContextCompat.getColor(this, R.color.black));
                tablayout.getTitleView(index).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
        }
    }

    /**
     * Packs the combo id and the current ids into a FlowEntity of type "1" and hands it to
     * setFlowEntity. The int ids are turned into strings, so an unset section is sent as "0";
     * comboId is passed as read from the intent and may be null.
     */
    private void reportFlowEntity() {
        FlowEntity entity = new FlowEntity();
        entity.setType("1");
        entity.setCombo_id(comboId);
        entity.setClassroom_id("" + classroomId);
        entity.setCourse_id("" + courseId);
        entity.setChapter_id("" + chapterId);
        entity.setSection_id("" + sectionId);
        setFlowEntity(entity);
    }

    // 设置当前窗口亮度
    private void setWindowBrightness(int brightness) {
        // Converts a 0–255 level to the 0.0–1.0 window scale, e.g. 128 gives about 0.502 and 255
        // gives 1.0. The change applies to this window only, not to the system setting.
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.screenBrightness = brightness / 255.0f;
        window.setAttributes(lp);
    }

    /**
     * 显示"更多"面板：倍速、亮度、声音
     */
    private void showMoreSettings() {
        // Builds a fresh dialog on every tap, seeding PlayerSettings with the player's current
        // speed and with its volume truncated to int. Each speed radio id maps to one PlaySpeed;
        // an id outside the four leaves the speed as it is. The brightness bar drives both the
        // window and the player's stored brightness, and the voice bar divides progress by 100, so
        // 50 becomes a volume of 0.5.
        moreDialog = new ShowMoreDialog(this);
        PlayerSettings settings = new PlayerSettings();
        settings.setSpeed(player.getCurrentSpeed());
        settings.setVolume((int) player.getCurrentVolume());
        ShowMoreView moreView = new ShowMoreView(this, settings);
        moreDialog.setContentView(moreView);
        moreDialog.show();
        moreView.setOnSpeedCheckedChangedListener(new ShowMoreView.OnSpeedCheckedChangeListener() {
            @Override
            public void onSpeedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_speed_normal) {
                    player.changeSpeed(PlaySpeed.One);
                } else if (checkedId == R.id.rb_speed_onequartern) {
                    player.changeSpeed(PlaySpeed.OneQuartern);
                } else if (checkedId == R.id.rb_speed_onehalf) {
                    player.changeSpeed(PlaySpeed.OneHalf);
                } else if (checkedId == R.id.rb_speed_twice) {
                    player.changeSpeed(PlaySpeed.Twice);
                }
            }
        });
        if (player != null) {
            moreView.setBrightness(player.getScreenBrightness());
        }
        moreView.setOnLightSeekChangeListener(new ShowMoreView.OnLightSeekListener() {
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                setWindowBrightness(progress);
                if (player != null) {
                    player.setScreenBrightness(progress);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        if (player != null) {
            moreView.setVoiceVolume(player.getCurrentVolume());
        }
        moreView.setOnVoiceSeekChangeListener(new ShowMoreView.OnVoiceSeekListener() {
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                player.setCurrentVolume((float) progress / 100);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    /**
     * 申请权限--联系客服拨打电话权限回调
     */
    private void requestPermission() {
        // Asks for CALL_PHONE through AndPermission. The rationale dialog cannot be dismissed by
        // touching outside; "agree" resumes the request and "refuse" cancels it. Once granted it
        // places a call with ACTION_CALL. Once denied, the settings dialog appears only when the
        // permission has been permanently refused; a plain denial shows nothing.
        com.yanzhenjie.permission.AndPermission.with(this).runtime().permission("android.permission.CALL_PHONE").rationale(new Rationale<List<String>>() {
            @Override
            public void showRationale(Context context, List<String> data, com.yanzhenjie.permission.RequestExecutor executor) {
                String message = context.getString(R.string.message_permission_rationale, TextUtils.join("\n", Permission.transformText(context, data)));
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
        }).onGranted(new com.yanzhenjie.permission.Action<List<String>>() {
            @Override
            public void onAction(List<String> data) {
                Intent it = new Intent(Intent.ACTION_CALL,
                        Uri.parse("tel:" + "000-0000-0000"));
                startActivity(it);
            }
        }).onDenied(new com.yanzhenjie.permission.Action<List<String>>() {
            @Override
            public void onAction(List<String> data) {
                if (com.yanzhenjie.permission.AndPermission.hasAlwaysDeniedPermission(CurriculumVideoPlaying.this, data)) {
                    showSettingDialog(CurriculumVideoPlaying.this, data);
                }

            }
        }).start();
    }

    /**
     * 设置
     */
    private void setPermission() {
        // Opens the app's permission settings screen via AndPermission; the result returns to this
        // activity under the request code passed to start.
        com.yanzhenjie.permission.AndPermission.with(this).runtime().setting().start(666);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Binding follows super.onCreate because ButterKnife looks the views up in the activity's
     * content, which must exist first.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 绑定黄油刀控件
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // The player is paused, destroyed and stripped of its child views before the field is
        // cleared. Later null checks in onPause, onStop and savePlayProgress then skip it, and the
        // presenter is released last.
        super.onDestroy();
        if (player != null) {
            player.pause();
            player.onDestroy();
            player.removeAllViews();
            player = null;
        }
        presenter.onDestroy();
    }

    @Override
    public void onNetChange(int netMobile) {
        super.onNetChange(netMobile);
        // A netMobile value of 0 together with the "WIFIPlay" preference stored as "0" triggers
        // the toast warning that mobile data is in use; any other combination stays silent.
        if (netMobile == 0) {
            String WIFIPlay = AppUtils.getStringPref("WIFIPlay");
            if (WIFIPlay.equals("0")) {
                ToastUtils2.show("当前正在使用手机移动网络流量");
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The classroom id arrives as a string extra; Integer.parseInt throws if it is missing or
        // not numeric. The new id replaces the old one before the chapter list and, when the
        // fragment exists, the teacher list are reloaded for it.
        classroomId = Integer.parseInt(intent.getStringExtra("classroom_id"));
        comboId = intent.getStringExtra("combo_id");
        presenter.loadCourseChapters(classroomId, this);
        if (!AppUtils.unusedFlagB && teacherFragment != null) {
            teacherFragment.loadTeachers(classroomId + "");
        }
    }

    @OnClick({R.id.tv_Customer_Service, R.id.tv_Download, R.id.tv_Pay, R.id.img_Back, R.id.img_Share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_Back:
                onBackPressed();
                break;

            case R.id.tv_Pay:
                // Buying is offered only while payStatus is 0. With AppUtils.unusedCount equal to
                // 1, a GoodListBean holding a single item with this classroom id goes to
                // OrderPayActivity as Gson JSON. Any other count dials through
                // DisplayUtils.callPhone instead; the label set in initView matches this split.
                if (payStatus == 0) {
                    if (AppUtils.unusedCount == 1) {
                        GoodListBean goodListBean = new GoodListBean();
                        List<GoodListBean.GoodsListBean> goodsList = new ArrayList<>();
                        GoodListBean.GoodsListBean goodsListBean = new GoodListBean.GoodsListBean();
                        goodsListBean.setClassroom_id(classroomId);
                        goodsList.add(goodsListBean);
                        goodListBean.setGoods_list(goodsList);

                        Intent intent = new Intent(CurriculumVideoPlaying.this, OrderPayActivity.class);
                        intent.putExtra("goods_list", new com.google.gson.Gson().toJson(goodListBean));
                        startActivity(intent);
                    } else {
                        DisplayUtils.callPhone(CurriculumVideoPlaying.this);
                    }
                }
                break;

            case R.id.tv_Download:
                // Downloads need a purchase: payStatus 0 shows a toast and returns. The screen
                // also opens only after courseData has been loaded, and it receives the course
                // list plus the classroom id as an int extra.
                if (payStatus == 0) {
                    ToastUtils2.show("请先购买课程套餐");
                    return;
                }
                if (courseData != null) {
                    Intent intent = new Intent(CurriculumVideoPlaying.this, DownloadVideoActivity.class);
                    intent.putExtra("chapter", courseData.getCourse());
                    intent.putExtra("classroom_id", classroomId);
                    startActivity(intent);
                }
                break;

            case R.id.tv_Customer_Service:
                // Opens the customer service chat page in WebActivity with a fixed title.
                Intent intent = new Intent(CurriculumVideoPlaying.this, WebActivity.class);
                intent.putExtra("url", "https://yzf.qq.com/xv/web/static/chat/index.html?sign=YOUR_CHAT_SIGN");
                intent.putExtra("title", "客服");
                startActivity(intent);
                break;

            default:
                break;
        }
    }

    @Override
    public void showLoading() {
        Intent intent = new Intent(CurriculumVideoPlaying.this, EditOrderActivity.class);
        startActivity(intent);
    }

    @Override
    public void setStatusBar() {
        // Paints the status bar black and clears FLAG_FULLSCREEN. The system UI flags are reset to
        // visible so the bar shows again after any full-screen state.
        getWindow().setStatusBarColor(Color.BLACK);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        View decorView = getWindow().getDecorView();
        int option = View.SYSTEM_UI_FLAG_VISIBLE;
        decorView.setSystemUiVisibility(option);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.curriculum_videl_playing;
    }

    @Override
    public void showSettingDialog(Context context, List<String> permissions) {
        // Lists the refused permissions in a dialog that cannot be dismissed by touching outside;
        // the settings button calls setPermission before closing, and cancel only closes.
        String message = context.getString(R.string.message_permission_always_failed, TextUtils.join("\n", Permission.transformText(context, permissions)));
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

    @SuppressLint("SetTextI18n")
    @Override
    public void showCourseDetails(CourseDetailsBean.DataBean data) {
        // 保存接口的课程数据
        this.courseData = data;
        // Stores the tree first, because showLastWatch and showRecords walk courseData later. The
        // classroom type is parsed only when non-empty, so an empty value keeps the previous
        // classroomType.
        loadCoverImage(data.getImg());

        if (!StringUtils.isEmpty(data.getClassroom_type())) {
            classroomType = Integer.parseInt(data.getClassroom_type());
        }
        // initTabs rebuilds all three fragments here, so teacherFragment is always non-null on the
        // next line and the catalogue gets fresh pages.
        initTabs(classroomType);
        classroomId = Integer.parseInt(data.getId());
        teacherFragment.loadTeachers(classroomId + "");
        tvTitle.setText(data.getName());
        tvIntroduce.setText(data.getIntro());
        tvClassHour.setText("课时：" + data.getClass_hour() + "课时");
        try {
            // valid_day is read two ways. Above 10000 it is taken as an expiry time in epoch
            // seconds, and the remaining whole days are shown: an expiry 3.5 days ahead gives
            // 302400000 ms, then 3 days. A past expiry shows 0. Up to 10000 it is shown as a day
            // count as is, and a value that does not parse as a long is shown raw.
            long ms = Long.parseLong(data.getValid_day());
            if (ms > 10000) {
                int TheDifference = 0;

                long _currentTime = System.currentTimeMillis();
                long difference = ms * 1000 - _currentTime;
                if (difference > 0) {
                    TheDifference = (int) (difference / (1000 * 60 * 60 * 24));
                }

                tvInDate.setText("有效期：" + TheDifference + "天");
            } else {
                tvInDate.setText("有效期：" + ms + "天");
            }
        } catch (Exception e) {
            tvInDate.setText("有效期：" + data.getValid_day() + "天");
        }
        tvNumberOfStudents.setText(data.getNumber() + "人已学习");
        tvPrice.setText("¥" + StringUtils.formatPrice(data.getNow_price()));
        // A non-empty discount is parsed as a double; only a value above 0 reveals the
        // struck-through original price and the discount label, otherwise both are removed from
        // the layout with GONE.
        double discount = 0;
        if (!StringUtils.isEmpty(data.getDiscount())) {
            discount = Double.valueOf(data.getDiscount());
        }
        if (discount > 0) {
            tvOldPrice.setVisibility(View.VISIBLE);
            tvDiscount.setVisibility(View.VISIBLE);
            tvOldPrice.setText("¥" + StringUtils.formatPrice(data.getPrice()));
            tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            tvOldPrice.setVisibility(View.GONE);
            tvDiscount.setVisibility(View.GONE);
        }
        // Clears the tags first, then adds one padded chip per tag, with a 9dp left margin on
        // every chip after the first.
        llTag.removeAllViews();
        for (int i = 0; i < data.getTag().size(); i++) {
            TextView textView = new TextView(CurriculumVideoPlaying.this);
            textView.setPadding(DisplayUtils.dp2px(4), DisplayUtils.dp2px(2), DisplayUtils.dp2px(4), DisplayUtils.dp2px(2));
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (i != 0) {
                layoutParams.setMargins(DisplayUtils.dp2px(9), 0, 0, 0);
            }
            textView.setLayoutParams(layoutParams);
            textView.setText(data.getTag().get(i).getTag_name());
            textView.setTextSize(10);
            textView.setGravity(Gravity.CENTER);

            textView.setTextColor(Color.parseColor("#2B4A65"));
            textView.setBackground(ContextCompat.getDrawable(this, R.drawable.tag_style));
            llTag.addView(textView);
        }
        // With AppUtils.unusedFlagB set, the first section of the first chapter of the first
        // course is requested at once. This throws IndexOutOfBoundsException if any of those lists
        // is empty. Otherwise the audio request is made instead.
        if (AppUtils.unusedFlagB) {
            presenter.loadCourseVideos(classroomId, Integer.parseInt(data.getCourse().get(0).getId()), Integer.parseInt(data.getCourse().get(0).getChapter().get(0).getId()), Integer.parseInt(data.getCourse().get(0).getChapter().get(0).getList().get(0).getId()), this, false);
            if (catalogueFragment != null) {
                catalogueFragment.setCourseList(data.getCourse());
            }
        } else {
            presenter.loadCourseAudio(classroomId, this);
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showPartCourse(PartCourseDetailsBean.DataBean bean) {
        // Fills the header from the part-course bean and shows valid_day raw, without the epoch
        // check used in showCourseDetails. Tags are appended to llTag without clearing it first,
        // with wider padding and 12sp text.
        loadCoverImage(bean.getImg());
        classroomId = Integer.parseInt(bean.getId());
        tvTitle.setText(bean.getName());
        tvIntroduce.setText(bean.getIntro());
        tvClassHour.setText("课时：" + bean.getClass_hour() + "课时");
        tvInDate.setText("有效期：" + bean.getValid_day() + "天");
        tvNumberOfStudents.setText(bean.getNumber() + "人已学习");
        // 加载标签数据
        for (int i = 0; i < bean.getTag().size(); i++) {
            TextView textView = new TextView(CurriculumVideoPlaying.this);
            textView.setPadding(DisplayUtils.dp2px(15), DisplayUtils.dp2px(2), DisplayUtils.dp2px(15), DisplayUtils.dp2px(2));
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (i != 0) {
                layoutParams.setMargins(DisplayUtils.dp2px(9), 0, 0, 0);
            }
            textView.setLayoutParams(layoutParams);
            textView.setText(bean.getTag().get(i).getTag_name());
            textView.setTextSize(12);
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(ContextCompat.getColor(this, R.color.subjectColor));
            textView.setBackground(ContextCompat.getDrawable(this, R.drawable.tag_style));
            llTag.addView(textView);
        }
        // 显示描述内容
        if (descriptionFragment != null) {
            // The description fragment exists only after initTabs has run, so the text is dropped
            // when this arrives first.
            descriptionFragment.loadDescription(bean.getDesc());
        }
        if (!AppUtils.unusedFlagB) {
            presenter.loadCourseAudio(classroomId, this);
        }
    }

    @Override
    public void showLastWatch(LastWatchVideoBean.DataBean data) {
        // Switches to the catalogue tab (index 0) before the catalogue is expanded.
        tablayout.setCurrentTab(0);
        // 解析最后观看数据，初始化数据
        courseId = Integer.parseInt(data.getCourse_id());
        // The three ids are parsed before the tree walk, so a non-numeric id throws before any
        // node is unfolded.
        chapterId = Integer.parseInt(data.getChapter_id());
        sectionId = Integer.parseInt(data.getItem_id());
        // Unfolds the course whose id matches and, inside it, the first matching chapter. Only
        // then is the catalogue refreshed; the break leaves the chapter loop only, so later
        // courses are still checked. Needs courseData from showCourseDetails.
        for (int i = 0; i < courseData.getCourse().size(); i++) {
            if (data.getCourse_id().equals(courseData.getCourse().get(i).getId())) {
                courseData.getCourse().get(i).setUnfold(true);
                for (int j = 0; j < courseData.getCourse().get(i).getChapter().size(); j++) {
                    if (data.getChapter_id().equals(courseData.getCourse().get(i).getChapter().get(j).getId())) {
                        courseData.getCourse().get(i).getChapter().get(j).setUnfold(true);
                        if (catalogueFragment != null) {
                            catalogueFragment.setCourseList(courseData.getCourse());
                        }
                        break;
                    }
                }
            }
        }
        // 加载播放地址
        presenter.loadCourseVideos(classroomId, courseId, chapterId, sectionId, this, false);
    }

    @Override
    public void playVideo(VideoBean bean, boolean isPay) {
        // 先查找本地是否有已下载的视频
        localVideoPath = findLocalVideoPath();
        if (localVideoPath != null) {
            // 如果找到本地文件
            // 判断字段是否有内容
            if (!AppUtils.isPrefEmpty(localVideoPath)) {
                AppUtils.xorEncryptFile(localVideoPath);
                AppUtils.putStringPref(localVideoPath, "");
            }
            tvVideoTitle.setText(bean.getData().getName());
            // Local files autoplay here, unlike playLocalVideo, which loads with autoplay off.
            UrlSource urlSource = new UrlSource();
            urlSource.setUri(localVideoPath);
            player.setAutoPlay(true);
            player.setLocalSource(urlSource);
        } else {
            tvVideoTitle.setText(bean.getData().getName());
            // The streamed branch reports the flow entity, applies the lesson's drag permission,
            // and plays only after the server play-status check succeeds. force is passed as true
            // and user confirmation as false.
            reportFlowEntity();
            setAllowDrag(bean.getData().getIs_allow_drag());
            checkPlayStatusAndPlay(classroomId, bean.getData().getVid(), true, false, bean.getData().getName(), null);
        }
        if (AppUtils.unusedFlagB) {
            player.start();
        }
    }

    @Override
    public void showVideoUrl(String progress) {
        // 跳转到之前的进度（减一秒）
        if (quickPlay) {
            // Only for quick play: the saved seconds minus one are turned into milliseconds, so
            // "125.5" seeks to 124500. The string must parse as a double or parseDouble throws.
            player.seekTo((long) ((Double.parseDouble(progress) - 1) * 1000));
        }
    }

    @Override
    public void showError(String message) {
        ToastUtils2.show(message);
    }

    @Override
    public void showRecords(List<VideoRecordBean.DataBean> data) {
        // 添加播放记录数据
        for (int i = 0; i < courseData.getCourse().size(); i++) {
            for (int j = 0; j < courseData.getCourse().get(i).getChapter().size(); j++) {
                for (int k = 0; k < courseData.getCourse().get(i).getChapter().get(j).getList().size(); k++) {
                    for (int p = 0; p < data.size(); p++) {
                        if (data.get(p).getItem_id().equals(courseData.getCourse().get(i).getChapter().get(j).getList().get(k).getId())) {
                            courseData.getCourse().get(i).getChapter().get(j).getList().get(k).setDuration(data.get(p).getChapter_time());
                            break;
                        }
                    }
                }
            }
        }
        // Quick play asks the presenter for the course video by classroom. Otherwise the first
        // section of the first chapter of the first course becomes current, and that needs all
        // three lists non-empty. Teachers are requested in both cases.
        if (quickPlay) {
            presenter.loadCourseVideo(classroomId, this);
        } else {
            courseId = Integer.parseInt(courseData.getCourse().get(0).getId());
            chapterId = Integer.parseInt(courseData.getCourse().get(0).getChapter().get(0).getId());
            sectionId = Integer.parseInt(courseData.getCourse().get(0).getChapter().get(0).getList().get(0).getId());
            presenter.loadCourseVideos(classroomId, courseId, chapterId, sectionId, this, false);
            // 刷新目录列表
            if (catalogueFragment != null) {
                catalogueFragment.setCourseList(courseData.getCourse());
            }
        }
        presenter.loadCourseTeachers(classroomId, this);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showBuyStatus(int vipVideoSaturationOrAll) {
        // A status of 1 hands over to MyVideoPlayActivity with the classroom id as a string and
        // finishes this screen. Any other value is kept as payStatus, which gates the pay and
        // download buttons, and is passed to the catalogue.
        if (vipVideoSaturationOrAll == 1) {
            Intent intent = new Intent(CurriculumVideoPlaying.this, MyVideoPlayActivity.class);
            intent.putExtra("classroom_id", String.valueOf(classroomId));
            startActivity(intent);
            finish();
        } else {
            payStatus = vipVideoSaturationOrAll;
            if (catalogueFragment != null) {
                catalogueFragment.refreshSelected(vipVideoSaturationOrAll);
            }
        }
    }

    @Override
    public void onVideoEnd() { }

    @Override
    public void showComboDetail(ComboDetailBean bean) {

    }

    @Override
    public void showComboPrice(ComboDetailBean detailBean) {

    }

    @SuppressLint("SetTextI18n")
    public void playSection(int courseId, int chapterId, int sectionId) {
        // Sets quickPlay before the request so the later showVideoUrl call seeks to the saved
        // time; the final true is passed to the presenter's loadCourseVideos.
        quickPlay = true;
        this.courseId = courseId;
        this.chapterId = chapterId;
        this.sectionId = sectionId;
        presenter.loadCourseVideos(classroomId, courseId, chapterId, sectionId, this, true);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses playback first. Progress is saved only when unusedFlagB is off and a section has
        // been chosen, i.e. sectionId is not 0.
        if (player != null) {
            player.pause();
        }
        if (!AppUtils.unusedFlagB && sectionId != 0) {
            savePlayProgress();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (player != null) {
            player.onStop();
        }
    }

    public void initTabs(int classType) {
        // All three fragments are recreated on each call, but the pager gets only the catalogue
        // and teacher pages under the two-title array. descriptionFragment is only reachable
        // through showPartCourse.
        catalogueFragment = new CourseCatalogueFragment();
        teacherFragment = new CourseTeacherFragment();
        descriptionFragment = new CourseDescriptionFragment();
        fragments.clear();
        fragments.add(catalogueFragment);
        fragments.add(teacherFragment);
        tablayout.setViewPager(vpCourseDetails, catalogueTabTitles, CurriculumVideoPlaying.this, fragments);
        // An offscreen limit equal to the page count keeps both pages alive when swiping between
        // them.
        vpCourseDetails.setOffscreenPageLimit(catalogueTabTitles.length);
        // Removes earlier page listeners before adding one, so repeated calls from
        // showCourseDetails do not stack them.
        vpCourseDetails.clearOnPageChangeListeners();
        tablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                updateTwoTabStyles(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        vpCourseDetails.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                updateTwoTabStyles(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Styles the first tab as selected right away, since neither listener fires for the
        // initial page.
        updateTwoTabStyles(0);
    }

    // 本地视频播放
    public void playLocalVideo(String title, String videoPath, int courseId, int chapterId, int sectionId) {
        // Stores the section's ids with the path, so onPause can later save progress for it.
        this.localVideoPath = videoPath;
        this.courseId = courseId;
        this.chapterId = chapterId;
        this.sectionId = sectionId;
        // 判断字段是否有内容
        if (!AppUtils.isPrefEmpty(localVideoPath)) {
            AppUtils.xorEncryptFile(localVideoPath);
            AppUtils.putStringPref(localVideoPath, "");
        }
        tvVideoTitle.setText(title);
        UrlSource urlSource = new UrlSource();
        urlSource.setUri(localVideoPath);
        // The source loads with autoplay off, so the video waits for the user to start it.
        player.setAutoPlay(false);
        player.setLocalSource(urlSource);
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshOrientationLayout();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initView() {
        //接收外部传递的参数
        Intent intent = getIntent();
        // The player view must be looked up before any listener is set on it. The presenter is
        // built before the first request, and the first-frame lambda calls it later.
        player = (AliyunVodPlayerView) findViewById(R.id.ali_PlayVideo);
        quickPlay = intent.getBooleanExtra("QuickPlay", false);
        // classroom_id is a required numeric string extra; quickPlay defaults to false when
        // "QuickPlay" is absent.
        classroomId = Integer.parseInt(intent.getStringExtra("classroom_id"));
        comboId = intent.getStringExtra("combo_id");

        presenter = new CourseDetailPresenter(this);

        // 控制栏显示状态监听
        player.setOnControlViewHideCallBack(new AliyunVodPlayerView.OnControlViewHideListener() {
            @Override
            public void onControlViewHide(boolean hide) {
            }
        });

        // The "more" button opens the speed, brightness and volume panel.
        player.setOnShowMoreClickListener(this::showMoreSettings);
        // On a lesson's first frame its saved time is asked for (a visitor has none): showVideoUrl seeks there.
        player.setOnFirstFrameStartListener(() -> {
            if (!AppUtils.unusedFlagB) {
                presenter.loadCourseDetail(classroomId, courseId, chapterId, sectionId, this);
            }
        });
        // Network tips and player setup run before the first presenter request, so the player is
        // ready when video data arrives.
        player.initNetworkTip();

        player.initPlayer();

        // 加载章节列表
        presenter.loadCourseChapters(classroomId, this);

        // 设置购买与联系客服的文本显示
        tvPay.setText(AppUtils.unusedCount == 1 ? "立即报名" : "联系客服经理");
    }

    public void checkPlayStatusAndPlay(int classroomId, final String vid, final boolean force, final boolean needUserConfirm, final String videoName, final IPolyvOnCompletionListener2 completionListener) {
        // Posts the classroom id to the flow check endpoint. The parameter classroomId shadows the
        // field of the same name.
        com.lzy.okgo.request.PostRequest request = com.lzy.okgo.OkGo
                .<String>post("https://api.course.example/mv1/flow/check-play-status")
                .tag(CurriculumVideoPlaying.class.getSimpleName())
                .params("classroom_id", classroomId);

        request.execute(new DataCallback(CurriculumVideoPlaying.this) {
            @Override
            public void onDataError(String data) {
                ToastUtils2.show(data);
            }

            @Override
            public void onDataSuccess(String data) {
                // On success this calls the inherited five-argument playVideo, not the VideoView2
                // one above. On failure only the server message is shown and nothing plays.
                playVideo(vid, force, needUserConfirm, videoName, completionListener);
            }
        });
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        refreshOrientationLayout();
    }

    private void refreshOrientationLayout() {
    }

    private void loadCoverImage(String imageUrl) {
    }
}
