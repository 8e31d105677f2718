/*
 * Plays a locally stored lesson video in full screen. start packs the lesson into the intent.
 * initView reads it back, sets the title, adds a custom referer header to the player config and
 * configures gestures and controls. onCreate then hides the bars and starts playback with the
 * lesson's vid. The "more" button opens a dialog whose speed, brightness and volume controls write
 * straight back to the player and the window. Lifecycle callbacks pause, stop and finally destroy
 * the player view; after that the field is null and every guarded access skips it.
 */
package com.app.wkzx.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aliyun.player.nativeclass.PlayerConfig;
import com.app.wkzx.R;
import com.app.wkzx.base.BasePlayerActivity;
import com.app.wkzx.bean.CourseDetailsBean;
import com.app.wkzx.utils.AppUtils;
import com.app.wkzx.video.AliyunVodPlayerView;
import com.app.wkzx.video.BrightnessUtils;
import com.app.wkzx.video.ControlView;
import com.app.wkzx.video.PlaySpeed;
import com.app.wkzx.video.PlayerSettings;
import com.app.wkzx.video.ScreenMode;
import com.app.wkzx.video.ScreenUtils;
import com.app.wkzx.video.ShowMoreDialog;
import com.app.wkzx.video.ShowMoreView;

public class OffLinePlayVideoActivity extends BasePlayerActivity {


    @BindView(R.id.ali_video)
    AliyunVodPlayerView aliPlayVideo;
    @BindView(R.id.tv_VideoTitle)
    TextView tvVideoTitle;
    @BindView(R.id.ll_video_head)
    LinearLayout llVideoHead;

    /**
     * Set once in initView from the "localVideoBean" extra and read again in onCreate to start
     * playback.
     */
    private CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean currentLesson;
    private ShowMoreDialog moreDialog;


    @Override
    public int getLayoutResID() {
        return R.layout.activity_lesson_play_video;
    }


    @Override
    public void initView() {
        // A missing extra leaves currentLesson null, and the getName call below then throws
        // NullPointerException.
        currentLesson = (CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean) getIntent().getSerializableExtra("localVideoBean");
        tvVideoTitle.setText(currentLesson.getName());

        // The config is fetched, given the header, and set back on the player view.
        PlayerConfig playerConfig = aliPlayVideo.getPlayerConfig();
        String[] pair = new String[]{"referer:https://www.videohost.example/"};
        playerConfig.setCustomHeaders(pair);
        aliPlayVideo.setPlayerConfig(playerConfig);

        setupPlayer();
    }

    private void setupPlayer() {
        aliPlayVideo.enableTouchGestures();
        //控制栏隐藏时候回调
        aliPlayVideo.setOnControlViewHideCallBack(new AliyunVodPlayerView.OnControlViewHideListener() {
            @Override
            public void onControlViewHide(boolean hide) {
            }
        });
        aliPlayVideo.changeScreenMode(ScreenMode.Full, false);
        aliPlayVideo.enableQuickSeek();
        aliPlayVideo.enableDoubleTapPlay();
        aliPlayVideo.showControlBar(); // 显示控制栏
        aliPlayVideo.setKeepScreenOn(true); //保持屏幕常亮

        // Starts the player at the brightness that BrightnessUtils reports for this activity.
        aliPlayVideo.setScreenBrightness(BrightnessUtils.getBrightness(OffLinePlayVideoActivity.this));

        aliPlayVideo.setOnShowMoreClickListener(new ControlView.OnShowMoreClickListener() {
            @Override
            public void onShowMoreClick() {
                showMoreDialog();
            }
        });
    }


    /**
     * Treats brightness as a 0–255 value and maps it to the window's 0.0–1.0 scale, e.g. 128 gives
     * 128 / 255.0 ≈ 0.502. The change applies only to this window's layout params.
     */
    private void setWindowBrightness(int brightness) {
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        float f = brightness / 255.0f;
        lp.screenBrightness = f;
        window.setAttributes(lp);
    }

    private void showMoreDialog() {
        // Each call builds a new dialog and view seeded from the player's current speed and
        // volume, replacing the previous moreDialog reference.
        moreDialog = new ShowMoreDialog(OffLinePlayVideoActivity.this);
        PlayerSettings settings = new PlayerSettings();//需要提前定义一个设置参数
        //设置当前倍速
        settings.setSpeed(aliPlayVideo.getCurrentSpeed());
        // 设置当前音量
        settings.setVolume((int) aliPlayVideo.getCurrentVolume());
        ShowMoreView showMoreView = new ShowMoreView(OffLinePlayVideoActivity.this,settings);
        //对话框设置显示内容
        moreDialog.setContentView(showMoreView);
        moreDialog.show();

        showMoreView.setOnSpeedCheckedChangedListener(new ShowMoreView.OnSpeedCheckedChangeListener() {
            @Override
            public void onSpeedChanged(RadioGroup group, int checkedId) {
                // Each known radio id maps to one PlaySpeed; any other id leaves the speed
                // unchanged.
                if(checkedId == R.id.rb_speed_normal){
                    aliPlayVideo.changeSpeed(PlaySpeed.One);
                }else if(checkedId == R.id.rb_speed_onequartern){
                    aliPlayVideo.changeSpeed(PlaySpeed.OneQuartern);
                }else if(checkedId == R.id.rb_speed_onehalf){
                    aliPlayVideo.changeSpeed(PlaySpeed.OneHalf);
                }else if(checkedId == R.id.rb_speed_twice){
                    aliPlayVideo.changeSpeed(PlaySpeed.Twice);
                }
            }
        });

        //获取亮度
        if(aliPlayVideo != null) {
            showMoreView.setBrightness(aliPlayVideo.getScreenBrightness());
        }
        //亮度返回数值
        showMoreView.setOnLightSeekChangeListener(new ShowMoreView.OnLightSeekListener() {
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {}

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {}

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress,
                                          boolean fromUser) {
                // The same progress drives both the window brightness and the player's brightness,
                // e.g. progress 200 sets the window to 200 / 255.0 ≈ 0.784.
                setWindowBrightness(progress);
                if(aliPlayVideo != null) {
                    aliPlayVideo.setScreenBrightness(progress);
                }
            }
        });


        if(aliPlayVideo != null) {
            showMoreView.setVoiceVolume(aliPlayVideo.getCurrentVolume());
        }
        showMoreView.setOnVoiceSeekChangeListener(new ShowMoreView.OnVoiceSeekListener() {
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {}

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {}

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress,
                                          boolean fromUser) {
                // Divides the slider progress by 100, so progress 50 sets volume 0.5 and progress
                // 100 sets 1.0.
                aliPlayVideo.setCurrentVolume(progress/100.0f);
                }
            }
          );
        }


    @Override
    public void onNetChange(int index) {
        // Only records the network index in a static field of AppUtils; playback is not touched
        // here.
        AppUtils.unusedIndex = index;
    }

    public static void start(Context context, CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean localVideoBean) {
        Intent starter = new Intent(context, OffLinePlayVideoActivity.class);
        // The lesson travels as a Serializable extra under the key that initView reads, so the two
        // keys must stay identical.
        starter.putExtra("localVideoBean", localVideoBean);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideStatusBars();
        setVideoHideBar(true);
        // currentLesson must already be non-null here, or getVid throws NullPointerException. The
        // bars are hidden before playback starts.
        playVideo(currentLesson.getVid(), true, true, currentLesson.getName());
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * In portrait the player takes the full width and a 16:9 height derived from the screen width,
     * e.g. a width of 1080 px gives (int)(1080 × 9 / 16) = 607 px. In landscape it fills both
     * dimensions. The fullscreen flag and system UI are reset only in portrait.
     */
    private void updatePlayerLayout() {
        if (aliPlayVideo!=null) {
            int orientation = getResources().getConfiguration().orientation;
            if (orientation ==Configuration.ORIENTATION_PORTRAIT){
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                aliPlayVideo.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) aliPlayVideo.getLayoutParams();
                layoutParams.height = (int) (ScreenUtils.getScreenWidth(this)*9.0f/16.0f);
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            }else if (orientation ==Configuration.ORIENTATION_LANDSCAPE){
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) aliPlayVideo.getLayoutParams();
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            }
        }

    }


    @Override
    protected void onStop() {
        super.onStop();
        if (aliPlayVideo!=null)
            aliPlayVideo.onStop();
    }

    @Override
    protected void onDestroy() {
        // Teardown order is pause, let the player view release itself, remove its children, then
        // null the field so any later guarded call skips it.
        super.onDestroy();
        if (aliPlayVideo!=null){
            aliPlayVideo.pause();
            aliPlayVideo.onDestroy();
            aliPlayVideo.removeAllViews();
            aliPlayVideo=null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (aliPlayVideo!=null) {
            aliPlayVideo.pause();//暂停播放器
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void setStatusBar() {
        // Sets a black status bar, clears the fullscreen flag and makes the system UI visible
        // again.
        Window window = getWindow();
        window.setStatusBarColor(Color.BLACK);
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
    }


    @OnClick(R.id.img_Back)
    public void onViewClicked(View view) {
        // Only the back image is bound here. It goes through onBackPressed rather than finish, so
        // the activity's normal back handling runs.
        switch (view.getId()) {
            case R.id.img_Back:
                this.onBackPressed();
                break;
        }
    }
}
