/*
 * Shows one classroom (course package): a video player at the top, a tab pager with description,
 * catalogue and teacher pages below it, and buttons for paying, customer service and downloads. It
 * implements VideoView2 for a CourseDetailPresenter. Every presenter call receives this activity,
 * and the VideoView2 methods here fill the UI and issue the next presenter call. The fields
 * classroomId, courseId, chapterId and itemId name the item being played. courseDetail holds the
 * course tree, quickPlay chooses between resuming a picked item and starting at the first one, and
 * selectedIndex gates the pay and download buttons. initTabs, showRecords and showLastWatch read
 * courseDetail, which only showCourseDetails assigns, so they need it to have run first.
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
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.UrlSource;
import com.app.wkzx.R;
import com.app.wkzx.base.BaseActivity;
import com.app.wkzx.bean.ComboDetailBean;
import com.app.wkzx.bean.CourseDetailsBean;
import com.app.wkzx.bean.GoodListBean;
import com.app.wkzx.bean.LastWatchVideoBean;
import com.app.wkzx.bean.PartCourseDetailsBean;
import com.app.wkzx.bean.VideoBean;
import com.app.wkzx.bean.VideoRecordBean;
import com.app.wkzx.presenter.CourseDetailPresenter;
import com.app.wkzx.presenter.CourseDetailPresenterContract;
import com.app.wkzx.ui.custom_view.MyViewPager;
import com.app.wkzx.ui.fragment.CourseCatalogueFragment;
import com.app.wkzx.ui.fragment.CourseDescriptionFragment;
import com.app.wkzx.ui.fragment.CourseTeacherFragment;
import com.app.wkzx.utils.AppUtils;
import com.app.wkzx.utils.DisplayUtils;
import com.app.wkzx.utils.ToastUtils2;
import com.app.wkzx.video.AliyunVodPlayerView;
import com.app.wkzx.video.BrightnessUtils;
import com.app.wkzx.video.ControlView;
import com.app.wkzx.video.PlaySpeed;
import com.app.wkzx.video.PlayerSettings;
import com.app.wkzx.video.ScreenMode;
import com.app.wkzx.video.ScreenUtils;
import com.app.wkzx.video.ShowMoreDialog;
import com.app.wkzx.video.ShowMoreView;
import com.app.wkzx.view.VideoView2;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okserver.download.DownloadTask;
import com.yanzhenjie.permission.Rationale;

import java.util.ArrayList;
import java.util.List;

public class CurriculumVideoPlayingNew extends BaseActivity implements VideoView2 {


    @BindView(R.id.img_Back)
    ImageView imgBack;
    @BindView(R.id.img_Share)
    ImageView imgShare;
    @BindView(R.id.ll_video_head)
    LinearLayout llVideoHead;
    @BindView(R.id.tv_Title)
    TextView tvTitle;
    @BindView(R.id.tv_Introduce)
    TextView tvIntroduce;
    @BindView(R.id.tv_Class_Hour)
    TextView tvClassHour;
    @BindView(R.id.tv_InDate)
    TextView tvInDate;
    @BindView(R.id.tv_Number_Of_Students)
    TextView tvNumberOfStudents;
    @BindView(R.id.tv_Price)
    TextView tvPrice;
    @BindView(R.id.tv_Old_Price)
    TextView tvOldPrice;
    @BindView(R.id.tv_Customer_Service)
    TextView tvCustomerService;
    @BindView(R.id.tv_Pay)
    TextView tvPay;
    @BindView(R.id.tv_VideoTitle)
    TextView tvVideoTitle;
    @BindView(R.id.tv_Download)
    TextView tvDownload;
    @BindView(R.id.ll_Price)
    LinearLayout llPrice;
    @BindView(R.id.tablayout)
    SlidingTabLayout tablayout;
    @BindView(R.id.vp_Course_Details)
    MyViewPager vpCourseDetails;
    @BindView(R.id.ll_Tag)
    LinearLayout llTag;
    /**
     * Not bound by ButterKnife: initView assigns it with findViewById, and onDestroy sets it to
     * null, which is why most later uses check for null.
     */
    AliyunVodPlayerView playerView;

    /**
     * Path of the file being played; playVideo overwrites it with the downloaded-file lookup,
     * which may be null, and playLocalVideo overwrites it with its argument.
     */
    private String videoUrl;
    /**
     * selectedIndex stays 0 until showBuyStatus stores a position other than 1; while it is 0, the
     * download button only shows a prompt and the pay button acts.
     */
    private int selectedIndex, courseId, chapterId, itemId;
    /**
     * The order must match tabFragments in initTabs (description, catalogue, teacher); its length
     * also drives the style loop and the offscreen page limit.
     */
    private String[] detailTabTitles = {"课程详情", "课纲目录", "授课老师"};
    private String[] shortTabTitles = {"课纲目录", "授课老师"};
    private CourseDetailPresenterContract presenter;
    private ArrayList<Fragment> tabFragments = new ArrayList<>();
    private CourseCatalogueFragment catalogueFragment;
    private CourseTeacherFragment teacherFragment;
    private CourseDescriptionFragment descriptionFragment;

    /**
     * Set only in showCourseDetails; showRecords, showLastWatch and initTabs dereference it
     * without a null check.
     */
    private CourseDetailsBean.DataBean courseDetail;
    public int classroomType;
    public int classroomId;
    /**
     * Read from the "QuickPlay" intent extra and set to true by playChapterItem; when true,
     * showRecords resumes via loadCourseVideo and showVideoUrl seeks.
     */
    private boolean quickPlay;

    /**
     * Holds the most recent dialog so the orientation listener in initView can dismiss it when the
     * player returns to small mode.
     */
    private ShowMoreDialog showMoreDialog;

    @Override
    public int getLayoutResID() {
        return R.layout.curriculum_videl_playing;
    }

    /**
     * Besides loading the cover, this keeps the screen on, copies the current system brightness
     * into the player and hooks the player's "more" button to showMoreOptions.
     */
    private void loadCover(String url) {
        playerView.setKeepScreenOn(true);
        final int brightnessValue = BrightnessUtils.getBrightness(this);
        playerView.setScreenBrightness(brightnessValue);
        playerView.setOnShowMoreClickListener(new ControlView.OnShowMoreClickListener() {
            @Override
            public void onShowMoreClick() {
                showMoreOptions();
            }
        });

        // With a null url no image is requested and the player keeps whatever cover it had; the
        // cover is applied only once Glide delivers the drawable.
        if (url != null)
            Glide.with(this)
                    .load(url)
                    .into(new CustomTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            playerView.setCoverResource(resource);
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }
                    });
    }

    /**
     * Returns the file path of a finished download that belongs to the current classroom and item,
     * or null when there is none.
     */
    private String findLocalVideoPath() {
        String videoPath = null;
        // Rebuilds DownloadTask objects from the finished records kept by the download manager, so
        // only completed downloads are searched.
        List<DownloadTask> tasks = com.lzy.okserver.OkDownload.restore(DownloadManager.getInstance().getFinished());
        for (int i = 0; i < tasks.size(); i++) {
            com.lzy.okgo.model.Progress progress = tasks.get(i).progress;
            // extra1 is expected to hold the catalogue item the download was made for; a task
            // whose extra1 holds another type would throw ClassCastException here.
            CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean listBean = (CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean) progress.extra1;
            if (listBean != null) {
                // Ids are compared as strings, e.g. classroomId 12 and itemId 305 match an item
                // with classroom_id "12" and id "305"; the first such task wins.
                if (listBean.getClassroom_id().equals(String.valueOf(classroomId))) {
                    if (listBean.getId().equals(String.valueOf(itemId))) {
                        videoPath = progress.filePath;
                        break;
                    }
                }
            }
        }
        return videoPath;
    }

    /**
     * Sends the current position with the ids of the item being played; nothing is sent once
     * onDestroy has cleared playerView.
     */
    private void saveWatchProgress() {
        if (playerView != null) {
            long cur = playerView.getCurrentPosition();
            // The player position is in milliseconds and is sent as seconds with a fraction, e.g.
            // 83500 becomes 83.5.
            presenter.saveWatchProgress(classroomId, courseId, chapterId, itemId, cur / 1000.0, this);
        }
    }

    /**
     * Highlights the selected tab at 18sp, bold, in subjectColor and resets the others to 16sp,
     * normal, black; it walks all three detail titles, so the tab layout must hold at least that
     * many.
     */
    private void updateDetailTabStyle(int currentTab) {
        for (int i = 0; i < detailTabTitles.length; i++) {
            if (currentTab == i) {
                tablayout.getTitleView(currentTab).setTextSize(18);
                tablayout.getTitleView(currentTab).setTextColor(ContextCompat.getColor(this, R.color.subjectColor));
                tablayout.getTitleView(currentTab).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                tablayout.getTitleView(i).setTextSize(16);
                tablayout.getTitleView(i).setTextColor(ContextCompat.getColor(this, R.color.black));
                tablayout.getTitleView(i).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
        }
    }

    /**
     * Same styling as updateDetailTabStyle, but it only loops over the two short titles.
     */
    private void updateShortTabStyle(int currentTab) {
        for (int i = 0; i < shortTabTitles.length; i++) {
            if (currentTab == i) {
                tablayout.getTitleView(currentTab).setTextSize(18);
                tablayout.getTitleView(currentTab).setTextColor(ContextCompat.getColor(this, R.color.subjectColor));
                tablayout.getTitleView(currentTab).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                tablayout.getTitleView(i).setTextSize(16);
                tablayout.getTitleView(i).setTextColor(ContextCompat.getColor(this, R.color.black));
                tablayout.getTitleView(i).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
        }
    }

    /**
     * brightness : 0~255
     */
    private void setWindowBrightness(int brightness) {
        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Window brightness is a 0 to 1 fraction, so 128 becomes about 0.502.
        lp.screenBrightness = brightness / 255f;
        window.setAttributes(lp);
    }

    /**
     * Builds a fresh dialog on every call, seeded with the player's current speed and volume, then
     * wires the speed, brightness and volume controls straight to the player.
     */
    private void showMoreOptions() {
        showMoreDialog = new ShowMoreDialog(this);
        PlayerSettings playerSettings = new PlayerSettings();
        playerSettings.setSpeed(playerView.getCurrentSpeed());
        // The volume is truncated to an int for the settings object, while the volume seek bar
        // below is seeded separately with the unconverted value.
        playerSettings.setVolume((int) playerView.getCurrentVolume());
        ShowMoreView showMoreView = new ShowMoreView(this, playerSettings);
        showMoreDialog.setContentView(showMoreView);
        showMoreDialog.show();

        // 播放速度item点击事件
        showMoreView.setOnSpeedCheckedChangedListener(new ShowMoreView.OnSpeedCheckedChangeListener() {
            @Override
            public void onSpeedChanged(RadioGroup group, int checkedId) {
                // Only the four known radio ids change the speed; any other checked id leaves it
                // as it was.
                if (checkedId == R.id.rb_speed_normal) {
                    playerView.changeSpeed(PlaySpeed.One);
                } else if (checkedId == R.id.rb_speed_onequartern) {
                    playerView.changeSpeed(PlaySpeed.OneQuartern);
                } else if (checkedId == R.id.rb_speed_onehalf) {
                    playerView.changeSpeed(PlaySpeed.OneHalf);
                } else if (checkedId == R.id.rb_speed_twice) {
                    playerView.changeSpeed(PlaySpeed.Twice);
                }
            }
        });

        // 亮度调节
        if (playerView != null) {
            showMoreView.setBrightness(playerView.getScreenBrightness());
        }
        showMoreView.setOnLightSeekChangeListener(new ShowMoreView.OnLightSeekListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Both the window and the player get the new value, so the player's own brightness
                // reading stays in step with what the screen shows.
                setWindowBrightness(progress);
                if (playerView != null) {
                    playerView.setScreenBrightness(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // 音量调节
        if (playerView != null) {
            showMoreView.setVoiceVolume(playerView.getCurrentVolume());
        }
        showMoreView.setOnVoiceSeekChangeListener(new ShowMoreView.OnVoiceSeekListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The seek bar runs in whole percent and the player takes a fraction, e.g.
                // progress 50 sets volume 0.5.
                playerView.setCurrentVolume((float) progress / 100);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    /**
     * Resizes the player for the current orientation and does nothing while playerView is null;
     * the layout params object is changed in place.
     */
    private void adjustLayoutForOrientation() {
        if (playerView != null) {
            int orientation = getResources().getConfiguration().orientation;
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                playerView.setSystemUiVisibility(View.VISIBLE);
                LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) playerView.getLayoutParams();
                // Portrait keeps a 16:9 box across the full width, e.g. a 1080-pixel-wide screen
                // gives a height of 607 after truncating 607.5.
                p.height = (int) (ScreenUtils.getScreenWidth(this) * 9f / (float) 16);
                p.width = LinearLayout.LayoutParams.MATCH_PARENT;
            } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) playerView.getLayoutParams();
                p.height = LinearLayout.LayoutParams.MATCH_PARENT;
                p.width = LinearLayout.LayoutParams.MATCH_PARENT;
            }
        }
    }

    /**
     * Asks for the phone-call permission at runtime, explains why first, and starts the call only
     * once it is granted.
     */
    private void requestPermission(){
        com.yanzhenjie.permission.AndPermission.with(this)
                .runtime()
                .permission("android.permission.CALL_PHONE")
                .rationale(new Rationale<List<String>>() {
                    @Override
                    public void showRationale(Context context, List<String> data, final com.yanzhenjie.permission.RequestExecutor executor) {
                        // 这里的对话框可以自定义，只要调用executor方法就可以继续。
                        String message = context.getString(R.string.message_permission_rationale,
                                TextUtils.join("\n", com.yanzhenjie.permission.runtime.Permission.transformText(context, data)));

                        // The dialog can't be cancelled, so the user must pick one button:
                        // agreeing continues the request through executor.execute, and refusing
                        // ends it through executor.cancel.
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
                                })
                                .create().show();
                    }
                }).onGranted(new com.yanzhenjie.permission.Action<List<String>>() {
            @Override
            public void onAction(List<String> data) {
                // ACTION_CALL dials without user confirmation and needs CALL_PHONE, which is why
                // the intent is only started from the granted callback.
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + "000-00000000"));
                startActivity(intent);
            }
        }).onDenied(new com.yanzhenjie.permission.Action<List<String>>() {
            @Override
            public void onAction(List<String> data) {
                // After a denial, the settings dialog is shown only when
                // hasAlwaysDeniedPermission returns true for the denied permissions.
                if (com.yanzhenjie.permission.AndPermission.hasAlwaysDeniedPermission(CurriculumVideoPlayingNew.this, data)) {
                    showSettingDialog(CurriculumVideoPlayingNew.this, data);
                }
            }
        }).start();
    }

    /**
     * Opens the permission settings screen through AndPermission so the user can grant a
     * permission that was denied for good.
     */
    private void setPermission(){
        com.yanzhenjie.permission.AndPermission.with(this)
                .runtime()
                .setting()
                .start(666);
    }

    //region VideoView

    @Override
    @SuppressLint("SetTextI18n")
    public void showCourseDetails(CourseDetailsBean.DataBean bean) {
        // This is the only assignment of courseDetail, and it comes before initTabs, which reads
        // it.
        this.courseDetail = bean;
        loadCover(bean.getImg());
        // Integer.parseInt throws NumberFormatException if the server sends a non-numeric type or
        // id.
        classroomType = Integer.parseInt(bean.getClassroom_type());
        classroomId = Integer.parseInt(bean.getId());
        initTabs(classroomType);
        tvTitle.setText(bean.getName());
        tvIntroduce.setText(bean.getIntro());
        tvClassHour.setText("课时：" + bean.getClass_hour() + "课时");
        tvInDate.setText("有效期：" + bean.getValid_day() + "天");
        tvNumberOfStudents.setText(bean.getNumber() + "人已学习");
        tvPrice.setText("¥" + bean.getNow_price());
        tvOldPrice.setText("¥" + bean.getPrice());
        tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // Old tags are removed first, so calling this again replaces the tag row instead of
        // appending to it.
        llTag.removeAllViews();
        for (int i = 0; i < bean.getTag().size(); i++) {
            TextView textView = new TextView(this);
            textView.setPadding(DisplayUtils.dp2px(4), DisplayUtils.dp2px(2), DisplayUtils.dp2px(4), DisplayUtils.dp2px(2));
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // The first tag sits flush left; every later tag gets a 9dp left margin to space it
            // from the previous one.
            if (i != 0) {
                layoutParams.setMargins(DisplayUtils.dp2px(9), 0, 0, 0);
            }
            textView.setLayoutParams(layoutParams);
            textView.setText(bean.getTag().get(i).getTag_name());
            textView.setTextSize(10);
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(Color.parseColor("#2B4A65"));
            textView.setBackground(ContextCompat.getDrawable(this, R.drawable.tag_style));
            llTag.addView(textView);
        }

        if (AppUtils.unusedFlagB) {
            // Loads the first item of the first chapter of the first course; an empty course,
            // chapter or item list throws IndexOutOfBoundsException here.
            presenter.loadCourseVideos(classroomId,
                    Integer.parseInt(bean.getCourse().get(0).getId()),
                    Integer.parseInt(bean.getCourse().get(0).getChapter().get(0).getId()),
                    Integer.parseInt(bean.getCourse().get(0).getChapter().get(0).getList().get(0).getId()),
                    this, false);

            // initTabs has just created a new catalogue fragment, so the course list is handed to
            // that instance.
            if (catalogueFragment != null) {
                catalogueFragment.setCourseList(bean.getCourse());
            }
        } else {
            presenter.loadCourseAudio(classroomId, this);
        }
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void showPartCourse(PartCourseDetailsBean.DataBean bean) {
        // Fills the header from the partial-course bean but sets neither courseDetail nor
        // classroomType and doesn't rebuild the tabs.
        loadCover(bean.getImg());
        classroomId = Integer.parseInt(bean.getId());
        tvTitle.setText(bean.getName());
        tvIntroduce.setText(bean.getIntro());
        tvClassHour.setText("课时：" + bean.getClass_hour() + "课时");
        tvInDate.setText("有效期：" + bean.getValid_day() + "天");
        tvNumberOfStudents.setText(bean.getNumber() + "人已学习");
        for (int i = 0; i < bean.getTag().size(); i++) {
            TextView textView = new TextView(this);
            // These tags use wider padding, 12sp text and subjectColor, unlike the 10sp,
            // fixed-color tags in showCourseDetails.
            textView.setPadding(DisplayUtils.dp2px(15), DisplayUtils.dp2px(2), DisplayUtils.dp2px(15), DisplayUtils.dp2px(2));
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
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

        if (descriptionFragment != null) {
            descriptionFragment.loadDescription(bean.getDesc());
        }

        // When AppUtils.unusedFlagB is true, nothing more is loaded here; otherwise the
        // classroom's audio is requested.
        if (!AppUtils.unusedFlagB) {
            presenter.loadCourseAudio(classroomId, this);
        }
    }

    @Override
    public void showComboDetail(ComboDetailBean bean) {

    }

    @Override
    public void showComboPrice(ComboDetailBean bean) {

    }

    @Override
    public void showRecords(List<VideoRecordBean.DataBean> records) {
        // Copies each watch record's chapter_time into the matching catalogue item's duration.
        // Items are matched by item_id as strings, the first matching record wins, and items with
        // no record keep their duration; the cost grows as items times records.
        for (int i = 0; i < courseDetail.getCourse().size(); i++) {
            for (int j = 0; j < courseDetail.getCourse().get(i).getChapter().size(); j++) {
                for (int k = 0; k < courseDetail.getCourse().get(i).getChapter().get(j).getList().size(); k++) {
                    for (int r = 0; r < records.size(); r++) {
                        if (records.get(r).getItem_id().equals(courseDetail.getCourse().get(i).getChapter().get(j).getList().get(k).getId())) {
                            courseDetail.getCourse().get(i).getChapter().get(j).getList().get(k).setDuration(records.get(r).getChapter_time());
                            break;
                        }
                    }
                }
            }
        }

        // With quickPlay, the item to resume is asked for through loadCourseVideo; otherwise the
        // ids are reset to the first item and it is loaded without the quick flag.
        if (quickPlay) {
            presenter.loadCourseVideo(classroomId, this);
        } else {
            // As in showCourseDetails, empty course, chapter or item lists make these get(0) calls
            // throw.
            courseId = Integer.parseInt(courseDetail.getCourse().get(0).getId());
            chapterId = Integer.parseInt(courseDetail.getCourse().get(0).getChapter().get(0).getId());
            itemId = Integer.parseInt(courseDetail.getCourse().get(0).getChapter().get(0).getList().get(0).getId());
            presenter.loadCourseVideos(classroomId, courseId, chapterId, itemId, this, false);
            if (catalogueFragment != null) {
                catalogueFragment.setCourseList(courseDetail.getCourse());
            }
        }
        // Teachers are requested in both branches, after the video request.
        presenter.loadCourseTeachers(classroomId, this);
    }

    @Override
    public void showLastWatch(LastWatchVideoBean.DataBean bean) {
        // Index 1 is the catalogue page in detailTabTitles, so the last watched item is shown in
        // the outline.
        tablayout.setCurrentTab(1);
        courseId = Integer.parseInt(bean.getCourse_id());
        chapterId = Integer.parseInt(bean.getChapter_id());
        itemId = Integer.parseInt(bean.getItem_id());
        // Expands the course and chapter whose ids match the last-watched record. The break leaves
        // only the chapter loop, so the course loop keeps scanning the remaining courses.
        for (int i = 0; i < courseDetail.getCourse().size(); i++) {
            if (bean.getCourse_id().equals(courseDetail.getCourse().get(i).getId())) {
                courseDetail.getCourse().get(i).setUnfold(true);
                for (int j = 0; j < courseDetail.getCourse().get(i).getChapter().size(); j++) {
                    if (bean.getChapter_id().equals(courseDetail.getCourse().get(i).getChapter().get(j).getId())) {
                        courseDetail.getCourse().get(i).getChapter().get(j).setUnfold(true);
                        if (catalogueFragment != null) {
                            catalogueFragment.setCourseList(courseDetail.getCourse());
                        }
                        break;
                    }
                }
            }
        }

        // Loads the last-watched item using the ids stored above, whether or not a matching course
        // was found in the tree.
        presenter.loadCourseVideos(classroomId, courseId, chapterId, itemId, this, false);
    }

    @Override
    public void playVideo(VideoBean bean, boolean autoPlay) {
        // Playback here only uses a downloaded copy; when the item hasn't been downloaded, no
        // player source is set by this method.
        videoUrl = findLocalVideoPath();
        if (videoUrl != null) {
            // Runs AppUtils.xorEncryptFile on the file only while the preference stored under this
            // path is non-empty, then overwrites that preference with an empty string before the
            // file is handed to the player.
            if (!AppUtils.isPrefEmpty(videoUrl)) {
                AppUtils.xorEncryptFile(videoUrl);
                AppUtils.putStringPref(videoUrl, "");
            }
            tvVideoTitle.setText(bean.getData().getName());
            UrlSource urlSource = new UrlSource();
            urlSource.setUri(videoUrl);
            playerView.setAutoPlay(autoPlay);
            playerView.setLocalSource(urlSource);
        } else if (AppUtils.unusedIndex == 0 && AppUtils.getStringPref("WIFIPlay").equals("1")) {
            ToastUtils2.show("请在设置中允许流量播放");
        } else {
            tvVideoTitle.setText(bean.getData().getName());
        }

        // Independent of the branch above: with the flag set, the player is started; otherwise
        // course details are requested for the current ids.
        if (AppUtils.unusedFlagB) {
            playerView.start();
        } else {
            presenter.loadCourseDetail(classroomId, courseId, chapterId, itemId, this);
        }

    }

    @Override
    public void showVideoUrl(String currentTime) {
        if (quickPlay) {
            // currentTime is in seconds as text; playback resumes one second earlier, in
            // milliseconds, e.g. "125.4" seeks to 124400.
            playerView.seekTo((long) ((Double.parseDouble(currentTime) - 1.0) * 1000));
        }
    }

    @Override
    public void onVideoEnd() {

    }

    @Override
    @SuppressLint("SetTextI18n")
    public void showBuyStatus(int position) {
        // Position 1 hands over to MyVideoPlayActivity for this classroom and closes this screen;
        // any other position is stored and highlighted in the catalogue.
        if (position == 1) {
            Intent intent = new Intent(CurriculumVideoPlayingNew.this, MyVideoPlayActivity.class);
            intent.putExtra("classroom_id", String.valueOf(classroomId));
            startActivity(intent);
            finish();
        } else {
            selectedIndex = position;
            if (catalogueFragment != null)
                catalogueFragment.refreshSelected(position);
        }
    }

    //endregion

    @SuppressLint("SetTextI18n")
    public void playChapterItem(int courseId, int chapterId, int itemId) {
        // quickPlay stays true from here on, so later showRecords and showVideoUrl calls take
        // their resume paths.
        quickPlay = true;
        this.courseId = courseId;
        this.chapterId = chapterId;
        this.itemId = itemId;
        // This is the only call in the class that passes true as the last argument of
        // loadCourseVideos.
        presenter.loadCourseVideos(classroomId, courseId, chapterId, itemId, this, true);
    }

    public void playLocalVideo(String name, String videoUrl, int courseId, int chapterId, int itemId) {
        // Unlike playVideo, this doesn't search the downloads; it trusts the given path and also
        // moves the current-item ids to it.
        this.videoUrl = videoUrl;
        this.courseId = courseId;
        this.chapterId = chapterId;
        this.itemId = itemId;

        if (!AppUtils.isPrefEmpty(videoUrl)) {
            AppUtils.xorEncryptFile(videoUrl);
            AppUtils.putStringPref(videoUrl, "");
        }

        tvVideoTitle.setText(name);
        UrlSource urlSource = new UrlSource();
        urlSource.setUri(videoUrl);
        // Local files opened this way wait for the user to press play.
        playerView.setAutoPlay(false);
        playerView.setLocalSource(urlSource);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void initView() {

        Intent intent = getIntent();
        playerView = findViewById(R.id.ali_PlayVideo);
        quickPlay = intent.getBooleanExtra("QuickPlay", false);
        // The "classroom_id" extra must be a numeric string; a missing or non-numeric value makes
        // Integer.parseInt throw NumberFormatException.
        classroomId = Integer.parseInt(intent.getStringExtra("classroom_id"));
        presenter = new CourseDetailPresenter(this);

        // 设置横竖屏切换回调
        playerView.setOrientationChangeListener(new AliyunVodPlayerView.OnOrientationChangeListener() {
            @Override
            public void orientationChange(boolean from, ScreenMode currentMode) {
                // Leaving full screen closes any open settings dialog so it doesn't float over the
                // small player.
                if (showMoreDialog != null) {
                    if (currentMode == ScreenMode.Small) {
                        showMoreDialog.dismiss();
                    }
                }
            }
        });

        playerView.initNetworkTip();

        playerView.setOnControlViewHideCallBack(new AliyunVodPlayerView.OnControlViewHideListener() {
            @Override
            public void onControlViewHide(boolean disPlayOrHide) {
                // The header row with back and share follows the player's controls, shown when
                // they show and gone when they hide.
                if (disPlayOrHide) {
                    llVideoHead.setVisibility(View.VISIBLE);
                } else {
                    llVideoHead.setVisibility(View.GONE);
                }
            }
        });

        // The config is read, given a referer header and set back, so the header goes with each
        // request the player makes.
        PlayerConfig playerConfig = playerView.getPlayerConfig();
        // 播放请求附带 referer 请求头
        playerConfig.setCustomHeaders(new String[]{"referer:https://www.course-site.example/"});
        playerView.setPlayerConfig(playerConfig);

        // First data request of the screen, keyed only by the classroom id from the intent.
        presenter.loadCourseChapters(classroomId, this);
        // The label follows unusedCount, matching the branch taken in onViewClicked for tv_Pay.
        tvPay.setText(AppUtils.unusedCount == 1 ? "立即报名" : "联系客服经理");
    }

    @Override
    public void showError(String message) {
        ToastUtils2.show(message);
    }

    /**
     * Builds the three-page tab pager from scratch; the type argument doesn't change which pages
     * are built.
     */
    public void initTabs(int type) {
        // New fragment instances replace the old references on every call, so later catalogue,
        // teacher and description updates go to the newest pages.
        catalogueFragment = new CourseCatalogueFragment();
        teacherFragment = new CourseTeacherFragment();
        descriptionFragment = new CourseDescriptionFragment();

        // The list is cleared before refilling so repeated calls don't stack duplicate pages.
        tabFragments.clear();
        tabFragments.add(descriptionFragment);
        tabFragments.add(catalogueFragment);
        tabFragments.add(teacherFragment);

        tablayout.setViewPager(vpCourseDetails, detailTabTitles, this, tabFragments);
        // With the limit equal to the page count, all three pages stay alive and keep their state
        // while the user switches tabs.
        vpCourseDetails.setOffscreenPageLimit(detailTabTitles.length);
        // Removes listeners left by an earlier initTabs call so each page change restyles the tabs
        // only once.
        vpCourseDetails.clearOnPageChangeListeners();
        tablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                updateDetailTabStyle(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // Tab taps and swipes both restyle the tabs, so the highlight follows either kind of
        // navigation.
        vpCourseDetails.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                updateDetailTabStyle(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        updateDetailTabStyle(0);
        // courseDetail must already be set: showCourseDetails calls this.
        descriptionFragment.loadDescription(courseDetail.getDesc());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pauses and releases the player, then nulls the field so the null checks in the other
        // lifecycle methods skip it.
        if (playerView != null) {
            playerView.pause();
            playerView.onDestroy();
            playerView.removeAllViews();
            playerView = null;
        }
        presenter.onDestroy();
    }

    @Override
    public void onNetChange(int netMobile) {
        super.onNetChange(netMobile);
        // Warns about mobile data only when netMobile is 0 and the "WIFIPlay" preference is "0".
        if (netMobile == 0) {
            if (AppUtils.getStringPref("WIFIPlay").equals("0"))
                ToastUtils2.show("当前正在使用手机移动网络流量");
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent reuses this instance, so the classroom id is replaced and its chapters are
        // loaded again.
        classroomId = Integer.parseInt(intent.getStringExtra("classroom_id"));
        presenter.loadCourseChapters(classroomId, this);
        if (!AppUtils.unusedFlagB) {
            if (teacherFragment != null) {
                teacherFragment.loadTeachers(String.valueOf(classroomId));
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback is paused whenever the screen leaves the foreground.
        if (playerView != null) {
            playerView.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The layout is re-sized on resume because the orientation may have changed while the
        // screen was away.
        adjustLayoutForOrientation();
        if (playerView != null) {
            playerView.onResume();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (playerView != null) {
            playerView.onStop();
        }
    }

    @Override
    public void onBackPressed() {
        if (playerView.getScreenMode() == ScreenMode.Full) {
            // In full screen, Back first returns the player to small mode and consumes the press;
            // only a second press leaves the screen.
            playerView.changeScreenMode(ScreenMode.Small, false);
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Re-applies the player size after rotation.
        adjustLayoutForOrientation();
    }

    @OnClick({2131297992, 2131297999, 2131298072, 2131296795, 2131296821})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_Back:
                onBackPressed();
                break;
            case R.id.tv_Customer_Service:
                // Opens the customer service chat page in the in-app WebActivity with the title
                // "客服".
                Intent intent = new Intent(CurriculumVideoPlayingNew.this, WebActivity.class);
                intent.putExtra("url", "https://yzf.qq.com/xv/web/static/chat/index.html?sign=YOUR_CHAT_SIGN");
                intent.putExtra("title", "客服");
                startActivity(intent);
                break;
            case R.id.tv_Download:
                // Downloads are refused while selectedIndex is 0, and nothing opens until
                // courseDetail has loaded.
                if (selectedIndex == 0) {
                    ToastUtils2.show("请先购买课程套餐");
                    return;
                }
                if (courseDetail != null) {
                    Intent intent1 = new Intent(CurriculumVideoPlayingNew.this, DownloadVideoActivity.class);
                    // The whole course list goes to the download screen, along with the classroom
                    // id as an int extra.
                    intent1.putExtra("chapter", courseDetail.getCourse());
                    intent1.putExtra("classroom_id", classroomId);
                    startActivity(intent1);
                }
                break;
            case R.id.tv_Pay:
                // Paying acts only while selectedIndex is 0. unusedCount 1 opens the order page, and
                // any other mode contacts service. This matches the tvPay label set in initView.
                if (selectedIndex == 0) {
                    if (AppUtils.unusedCount == 1) {
                        // The order holds a single goods entry carrying only the classroom id, and
                        // it is passed as a Gson JSON string.
                        GoodListBean goodListBean = new GoodListBean();
                        List<GoodListBean.GoodsListBean> goodListBeans = new ArrayList<>();
                        GoodListBean.GoodsListBean goodsListBean = new GoodListBean.GoodsListBean();
                        goodsListBean.setClassroom_id(classroomId);
                        goodListBeans.add(goodsListBean);
                        goodListBean.setGoods_list(goodListBeans);
                        Intent payIntent = new Intent(CurriculumVideoPlayingNew.this, OrderPayActivity.class);
                        payIntent.putExtra("goods_list", new com.google.gson.Gson().toJson(goodListBean));
                        startActivity(payIntent);
                    } else {
                        DisplayUtils.callPhone(this);
                    }
                }
                break;
        }
    }

    @Override
    public void showLoading() {
        startActivity(new Intent(this, EditOrderActivity.class));
    }

    @Override
    public void setStatusBar() {
        // Paints the status bar black and clears the full-screen flag so the bar stays visible
        // above the player.
        getWindow().setStatusBarColor(Color.BLACK);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().getDecorView().setSystemUiVisibility(View.VISIBLE);
    }

    @Override
    public void showSettingDialog(Context context, final List<String> permissions) {
        // Builds the message from the readable names of the denied permissions, one per line.
        String message = context.getString(R.string.message_permission_always_failed,
                TextUtils.join("\n", com.yanzhenjie.permission.runtime.Permission.transformText(context, permissions)));
        new AlertDialog.Builder(context, R.style.dialogTheme)
                .setCancelable(false)
                .setTitle("提示")
                .setMessage(message)
                .setPositiveButton(R.string.setting, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // "Setting" opens the permission settings screen through setPermission;
                        // both buttons dismiss the dialog.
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
