/*
 * Plays one lesson video. The launching screen packs combo, classroom, course, chapter and item
 * ids plus a drag flag into the intent, and initView reads them back and asks LessonPlayPresenter
 * for the video. The presenter answers through showVideo, which records a viewing flow entry and
 * has checkPlayStatus post the classroom id, starting playVideo once the server reports success;
 * setupPlayer then applies the drag flag. A settings dialog maps speed choices, brightness and
 * volume seek bars onto the player and window. The player view is paused, stopped and finally torn
 * down and nulled, which is why later calls check it for null.
 */
package com.app.wkzx.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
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
import com.aliyun.player.source.UrlSource;
import com.app.wkzx.R;
import com.app.wkzx.base.BasePlayerActivity;
import com.app.wkzx.bean.VideoBean;
import com.app.onlinecourse.callback.DataCallback;
import com.app.wkzx.presenter.LessonPlayPresenter;
import com.app.wkzx.presenter.VideoPlayView2;
import com.app.wkzx.update.entity.FlowEntity;
import com.app.wkzx.utils.AppUtils;
import com.app.wkzx.utils.ToastUtils2;
import com.app.wkzx.video.AliyunVodPlayerView;
import com.app.wkzx.video.PlayerSettings;
import com.app.wkzx.video.PlaySpeed;
import com.app.wkzx.video.ScreenUtils;
import com.app.wkzx.video.ShowMoreDialog;
import com.app.wkzx.video.ShowMoreView;
import com.lzy.okgo.OkGo;

public class LessonPlayVideoActivity extends BasePlayerActivity implements VideoPlayView2 {

    @BindView(R.id.ali_video)
    AliyunVodPlayerView aliPlayVideo;

    @BindView(R.id.tv_VideoTitle)
    TextView tvVideoTitle;


    @BindView(R.id.ll_video_head)
    LinearLayout llVideoHead;

    private ShowMoreDialog moreDialog;

    private String localVideoPath;   //本地视频路径
    LessonPlayPresenter presenter;

    /**
     * Ids of the lesson being played; chapterId and itemId arrive as strings and are parsed into
     * these ints in initView.
     */
    int classroomId,courseId,chapterId,itemId;

    String comboId;

    /**
     * Raw drag flag from the intent, handed unchanged to setAllowDrag in setupPlayer.
     */
    String  allowDrag;

    /**
     * chapterId and itemId travel as strings while classroomId and courseId travel as ints, and
     * initView reads each with the matching getter, so changing a type here needs the same change
     * there.
     */
    public static Intent newIntent(Context context, String comboId, int classroomId, int courseId, String chapterId, String itemId, String is_allow_drag) {
        Intent intent = new Intent(context, LessonPlayVideoActivity.class);
        intent.putExtra("combo_id", comboId);
        intent.putExtra("classroomId", classroomId);
        intent.putExtra("courseId", courseId);
        intent.putExtra("chapterId", chapterId);
        intent.putExtra("itemId", itemId);
        intent.putExtra("is_allow_drag", is_allow_drag);
        return intent;
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_lesson_play_video;
    }

    /**
     * Called at the end of showVideo, after playback has been requested, so the drag flag is
     * applied to the player that is about to play.
     */
    private void setupPlayer() {
        // 初始化播放器
        initPlayer();
        setAllowDrag(allowDrag);

    }

    /**
     * 提交播放记录
     */
    private void submitFlowRecord() {
        // Type "1" plus the five ids is handed to the base class through setFlowEntity; the ints
        // become strings by concatenation, so an absent classroom id arrives as "0".
        FlowEntity entityViewReporyBean = new FlowEntity();
        entityViewReporyBean.setType("1");
        entityViewReporyBean.setCombo_id(comboId);
        entityViewReporyBean.setClassroom_id(classroomId + "");
        entityViewReporyBean.setCourse_id(courseId + "");
        entityViewReporyBean.setChapter_id(chapterId + "");
        entityViewReporyBean.setSection_id(itemId + "");
        setFlowEntity(entityViewReporyBean);
    }

    /**
     * 更改窗口亮度
     * @param value 亮度
     */
    private void applyWindowBrightness(int value) {
        Window window = this.getWindow();
        // The float cast before dividing keeps the fraction: progress 128 gives 128/255 ≈ 0.50,
        // where integer division would give 0.
        WindowManager.LayoutParams lp = window.getAttributes();
        // 亮度值0-255换算为0-1
        lp.screenBrightness = ((float) value) / 255;
        window.setAttributes(lp);
    }

    /**
     * 显示更多设置
     */
    private void showMoreDialog() {
        // A new dialog and view are built on each call and seeded with the player's current speed
        // and volume, so the controls open at the live values.
        moreDialog = new ShowMoreDialog(this);
        // 提前获取当前播放器的设置参数，设置给更多界面
        PlayerSettings settings = new PlayerSettings();
        settings.setSpeed(aliPlayVideo.getCurrentSpeed());
        settings.setVolume((int) aliPlayVideo.getCurrentVolume());
        // 创建more界面，并且设置给dialog
        ShowMoreView view = new ShowMoreView(this, settings);
        moreDialog.setContentView(view);
        moreDialog.show();
        // 绑定倍速点击事件
        view.setOnSpeedCheckedChangedListener(new ShowMoreView.OnSpeedCheckedChangeListener() {
            @Override
            public void onSpeedChanged(RadioGroup moduleGroup, int checkedId) {
                // Each radio id maps to one PlaySpeed; an id not listed here leaves the speed
                // unchanged.
                if (checkedId == R.id.rb_speed_normal) {
                    aliPlayVideo.changeSpeed(PlaySpeed.One);
                } else if (checkedId == R.id.rb_speed_onequartern) {
                    aliPlayVideo.changeSpeed(PlaySpeed.OneQuartern);
                } else if (checkedId == R.id.rb_speed_onehalf) {
                    aliPlayVideo.changeSpeed(PlaySpeed.OneHalf);
                } else if (checkedId == R.id.rb_speed_twice) {
                    aliPlayVideo.changeSpeed(PlaySpeed.Twice);
                }
            }
        });

        if (aliPlayVideo != null) {
            view.setBrightness(aliPlayVideo.getScreenBrightness());
        }
        // 亮度
        view.setOnLightSeekChangeListener(new ShowMoreView.OnLightSeekListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Brightness is set on both the window and the player view, so the view's stored
                // value stays in step and seeds the seek bar the next time the dialog opens.
                applyWindowBrightness(progress);
                if (aliPlayVideo != null) {
                    aliPlayVideo.setScreenBrightness(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // 声音
        if (aliPlayVideo != null) {
            view.setVoiceVolume(aliPlayVideo.getCurrentVolume());
        }
        view.setOnVoiceSeekChangeListener(new ShowMoreView.OnVoiceSeekListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress is divided by 100 to give the player's volume, e.g. 40 becomes 0.4.
                aliPlayVideo.setCurrentVolume(((float) progress) / 100);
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
     * 更新播放器布局
     */
    private void updatePlayerLayout() {
        if (aliPlayVideo != null) {
            int orientation = getResources().getConfiguration().orientation;
            // 竖屏时高度按屏幕宽度16:9计算
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                // Portrait leaves fullscreen and shows the system bars again.
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                aliPlayVideo.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) aliPlayVideo.getLayoutParams();
                // Height follows the screen width at 16:9, e.g. width 1080 gives 1080 × 9 / 16 =
                // 607.5, truncated to 607; landscape instead fills the parent in both directions.
                lp.height = (int) (ScreenUtils.getScreenWidth(LessonPlayVideoActivity.this) * 9f / 16);
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                //横屏
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) aliPlayVideo.getLayoutParams();
                lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            }
        }
    }

    @Override
    public void setStatusBar() {
        // Keeps a black, non-fullscreen status bar for this screen.
        Window window = getWindow();
        window.setStatusBarColor(Color.BLACK);
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
    }

    @Override
    public void initView() {

        comboId = getIntent().getStringExtra("combo_id");
        allowDrag = getIntent().getStringExtra("is_allow_drag");
        // Missing int extras fall back to 0.
        classroomId = getIntent().getIntExtra("classroomId",0);
        courseId = getIntent().getIntExtra("courseId",0);
        // Integer.valueOf throws NumberFormatException when the extra is missing or not a number,
        // so callers must pass numeric strings.
        chapterId = Integer.valueOf(getIntent().getStringExtra("chapterId"));
        itemId = Integer.valueOf(getIntent().getStringExtra("itemId"));

        presenter = new LessonPlayPresenter(this);
        // The presenter's reply comes back through showVideo, which starts playback.
        presenter.loadVideo(classroomId, courseId, chapterId, itemId, this);

        aliPlayVideo.initPlayer();

        // 控制栏显示与隐藏的监听器
        aliPlayVideo.setOnControlViewHideCallBack(new AliyunVodPlayerView.OnControlViewHideListener() {
            @Override
            public void onControlViewHide(boolean isHide) {
            }
        });

        // The config is read after initPlayer, changed and written back, so the referer header is
        // part of the config in place when playback is started later from showVideo.
        PlayerConfig playerConfig = aliPlayVideo.getPlayerConfig();
        String[] header1 = new String[]{"referer:https://www.course-web.example/"};
        playerConfig.setCustomHeaders(header1);
        aliPlayVideo.setPlayerConfig(playerConfig);
    }

    /**
     * 视频信息返回
     *
     * @param videoBean
     */
    @Override
    public void showVideo(VideoBean videoBean) {
        localVideoPath = findCachedVideo();
        if (localVideoPath != null) {
            if (!AppUtils.isFileExists(localVideoPath)) {
                AppUtils.createFile(localVideoPath);
                AppUtils.writeFile(localVideoPath,  "");
            }
            new UrlSource().setUri(localVideoPath);
            playVideo(videoBean.getData().getVid(), true, false, videoBean.getData().getName());
        } else {
            // Normal path: show the title, report the viewing record, then let the server check
            // play status before anything plays.
            tvVideoTitle.setText(videoBean.getData().getName());
            submitFlowRecord();
            checkPlayStatus(classroomId, videoBean.getData().getVid(), true, false, videoBean.getData().getName());
        }
        setupPlayer();
    }

    private String findCachedVideo() {
        String localPath = null;
        return localPath;
    }

    /**
     * 检查播放状态，成功后开始播放
     */
    public void checkPlayStatus(int classroomId, String vid, boolean autoPlay, boolean isSeek, String title) {
        // On a data error the server's message is toasted and nothing plays; on success the given
        // vid is played with the same autoplay, seek and title arguments.
        OkGo.<String>post("https://api.course-app.example/mv1/flow/check-play-status")
                .tag(LessonPlayVideoActivity.class.getSimpleName()).params("classroom_id", classroomId).execute(new DataCallback(this) {
            @Override
            public void onDataError(String s) {
                ToastUtils2.showToast(s);
            }

            @Override
            public void onDataSuccess(String s) {
                playVideo(vid, autoPlay, isSeek, title);
            }
        });
    }

    @OnClick({R.id.img_Back})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.img_Back) {
            onBackPressed();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if(aliPlayVideo != null) {
            aliPlayVideo.onStop();
        }
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pause before releasing the player, then drop its child views and null the field so the
        // null checks elsewhere skip a released player.
        if (aliPlayVideo != null) {
            aliPlayVideo.pause();
            aliPlayVideo.onDestroy();
            aliPlayVideo.removeAllViews();
            aliPlayVideo = null;
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback pauses whenever the screen leaves the foreground; onResume does not restart it.
        if (aliPlayVideo != null) {
            aliPlayVideo.pause();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }


}
