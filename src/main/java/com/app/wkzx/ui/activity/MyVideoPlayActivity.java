/*
 * Plays the lessons of one purchased classroom with the Aliyun-based player view, next to a
 * catalogue list of courses, chapters and lessons. initView reads the classroom id, wires the
 * player and the adapter, and asks the presenter for data; the presenter answers through the
 * VideoView2 callbacks (showCourseDetails, showRecords, showLastWatch, playVideo, showVideoUrl).
 * Those callbacks fill courseDetail, mark the last-watched lesson and pick a video to play. Two
 * forms of the current lesson are kept side by side: server ids (courseId, chapterId, itemId) and
 * list positions (courseIndex, chapterIndex, itemIndex). Completion and play-next save progress
 * and then move one lesson forward through those positions.
 */
package com.app.wkzx.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.UrlSource;
import com.app.wkzx.R;
import com.app.wkzx.base.BasePlayerActivity;
import com.app.wkzx.bean.ComboDetailBean;
import com.app.wkzx.bean.CourseDetailsBean;
import com.app.wkzx.bean.LastWatchVideoBean;
import com.app.wkzx.bean.PartCourseDetailsBean;
import com.app.wkzx.bean.VideoBean;
import com.app.wkzx.bean.VideoRecordBean;
import com.app.onlinecourse.callback.DataCallback;
import com.app.wkzx.presenter.CourseDetailPresenter;
import com.app.wkzx.presenter.CourseDetailPresenterContract;
import com.app.wkzx.ui.adapter.CourseCatalogueAdapter;
import com.app.wkzx.utils.AppUtils;
import com.app.wkzx.utils.ToastUtils2;
import com.app.wkzx.video.AliyunVodPlayerView;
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.easefun.polyvsdk.video.listener.IPolyvOnCompletionListener2;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadTask;

import java.util.List;

/**
 * Acts as the presenter's view, as the catalogue adapter's listener for lesson and offline picks,
 * and as the completion listener handed to the player calls.
 */
public class MyVideoPlayActivity extends BasePlayerActivity implements VideoView2, CourseCatalogueAdapter.CourseActionListener, IPolyvOnCompletionListener2 {

    /**
     * Created in initView and released in onDestroy; every data load goes through it with this
     * activity as the callback target.
     */
    private CourseDetailPresenterContract presenter;

    /**
     * Looked up in initView and set to null in onDestroy, which is why several methods check it
     * for null first.
     */
    AliyunVodPlayerView videoView;
    private ShowMoreDialog moreDialog;
    private ShowMoreDialog episodeDialog;


    private CourseCatalogueAdapter adapter;

    @BindView(R.id.img_Back)
    ImageView imgBack;
    @BindView(R.id.img_Share)
    ImageView imgShare;
    @BindView(R.id.rv_Video_List)
    RecyclerView rvVideoList;
    @BindView(R.id.ll_video_head)
    LinearLayout llVideoHead;
    @BindView(R.id.tv_VideoTitle)
    TextView tvVideoTitle;
    @BindView(R.id.tv_Off_Line_Video)
    TextView tvOffLineVideo;
    @BindView(R.id.tv_Title)
    TextView tvTitle;



    /**
     * Path of a downloaded file for the current lesson, or null when streaming. It also serves as
     * the key of a string preference that records the file's state.
     */
    private String localPath;
    /**
     * Server ids of the current lesson, parsed from strings; classroomId is fixed for the life of
     * the activity.
     */
    private int classroomId, courseId, chapterId, itemId;
    private CourseDetailsBean.DataBean courseDetail;
    /**
     * Intent extra; the value "离线视频" means the activity was opened from the offline list with a
     * downloaded lesson.
     */
    private String tag;
    /**
     * Positions of the current lesson inside courseDetail's nested lists; playNextVideo depends on
     * them matching the ids.
     */
    private int courseIndex, chapterIndex, itemIndex;


    /**
     * Called from showCourseDetails, so the more-settings and episode buttons only work once
     * course details have arrived. The cover image loads asynchronously and is skipped when the
     * url is null.
     */
    private void setupCover(String img) {
        videoView.setOnShowMoreClickListener(new ControlView.OnShowMoreClickListener() {
            @Override
            public void onShowMoreClick() {
                showMoreSettings();
            }
        });
        videoView.setOnSelectEpisodeClickListener(new ControlView.OnSelectEpisodeClickListener() {
            @Override
            public void onSelectEpisodeClick() {
                showEpisodeDialog();
            }
        });

        if (img != null) {
            Glide.with(this).load(img).into(new CustomTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    videoView.setCoverResource(resource);
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                }
            });
        }
    }

    /**
     * Returns the file path of the first finished download whose attached lesson has the same
     * classroom id and item id as the current lesson, or null when there is none. Ids are compared
     * as strings, so the int fields are converted with String.valueOf.
     */
    private String findLocalVideoPath() {
        List<DownloadTask> downloadList = OkDownload.restore(DownloadManager.getInstance().getFinished());
        for (int i = 0; i < downloadList.size(); i++) {
            Progress video = downloadList.get(i).progress;
            // extra1 holds the lesson bean saved with the download; entries without one are
            // skipped.
            CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean videoBean = (CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean) video.extra1;
            if (videoBean != null && videoBean.getClassroom_id().equals(String.valueOf(classroomId)) && videoBean.getId().equals(String.valueOf(itemId))) {
                return video.filePath;
            }
        }
        return null;
    }

    /**
     * Does nothing when there is no local file or its preference is already empty. Otherwise it
     * runs the file through xorEncryptFile and clears the preference, the same steps taken in
     * onChapterSelected and the error listener.
     */
    private void clearLocalVideoCache() {
        if (localPath == null || AppUtils.isPrefEmpty(localPath)) {
            return;
        }
        AppUtils.xorEncryptFile(localPath);
        AppUtils.putStringPref(localPath, "");
    }


    /**
     * Rounds the position down to whole milliseconds and sends it as seconds. For example, 12.3456
     * becomes 12345 ms and is saved as 12.345.
     */
    private void savePlayProgress() {
        if (videoView != null) {
            long currentPosition = (long) (getPlayPosition() * 1000);
            presenter.saveWatchProgress(classroomId, courseId, chapterId, itemId, currentPosition / 1000d, this);
        }
    }

    /**
     * Moves to the next lesson in order: the next item in the same chapter, then the first item of
     * the next chapter, then the first item of the next course. At the very end it only shows a
     * toast and loads nothing. It needs courseDetail set and the indexes matching the ids.
     */
    private void playNextVideo() {
        // For example, with three items in the chapter and itemIndex 1, index 2 exists, so only
        // itemIndex and itemId change.
        if (courseDetail.getCourse().get(courseIndex).getChapter().get(chapterIndex).getList().size() > itemIndex + 1) {
            itemIndex++;
            itemId = Integer.parseInt(courseDetail.getCourse().get(courseIndex).getChapter().get(chapterIndex).getList().get(itemIndex).getId());
        } else {
            // Changing chapter keeps courseId, because the chapter is still inside the same
            // course.
            if (courseDetail.getCourse().get(courseIndex).getChapter().size() > chapterIndex + 1) {
                chapterIndex++;
                CourseDetailsBean.DataBean.CourseBean.ChapterBean nextChapter = courseDetail.getCourse().get(courseIndex).getChapter().get(chapterIndex);
                chapterId = Integer.parseInt(nextChapter.getId());
                itemIndex = 0;
                itemId = Integer.parseInt(nextChapter.getList().get(0).getId());
            } else if (courseDetail.getCourse().size() > courseIndex + 1) {
                courseIndex++;
                CourseDetailsBean.DataBean.CourseBean nextCourse = courseDetail.getCourse().get(courseIndex);
                courseId = Integer.parseInt(nextCourse.getId());
                chapterIndex = 0;
                itemIndex = 0;
                chapterId = Integer.parseInt(nextCourse.getChapter().get(0).getId());
                itemId = Integer.parseInt(nextCourse.getChapter().get(0).getList().get(0).getId());
            } else {
                ToastUtils2.show("您已经完成当前课程学习!");
                return;
            }
        }
        // The final true asks for autoplay, unlike the false passed for a lesson that is only
        // restored.
        presenter.loadCourseVideos(classroomId, courseId, chapterId, itemId, this, true);
    }


    /**
     * The dialog list shares the page's adapter, so a pick there also ends in onPlayClick
     * and both lists show the same rows. Change animations are turned off for the same reason as
     * in initView.
     */
    private void showEpisodeDialog() {
        episodeDialog = new ShowMoreDialog(this);
        View view = LayoutInflater.from(this).inflate(R.layout.alivc_dialog_select_episode, null);
        RecyclerView episodeRV = (RecyclerView) view.findViewById(R.id.rv_video_list);
        ((SimpleItemAnimator) episodeRV.getItemAnimator()).setSupportsChangeAnimations(false);
        episodeRV.setLayoutManager(new LinearLayoutManager(this));
        episodeRV.setAdapter(adapter);
        episodeDialog.setContentView(view);
        episodeDialog.show();
    }

    /**
     * Maps the 0–255 seek bar value to the 0–1 range the window expects; 128 gives about 0.502.
     * This affects only this window, not the system setting.
     */
    private void setWindowBrightness(int brightness) {
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        float screenBrightness = brightness / 255.0f;
        lp.screenBrightness = screenBrightness;
        window.setAttributes(lp);
    }

    /**
     * Builds a new dialog each time, seeded with the player's current speed and volume. Its
     * listeners write changes straight back to the player and the window.
     */
    private void showMoreSettings() {
        moreDialog = new ShowMoreDialog(this);
        PlayerSettings settings = new PlayerSettings();
        settings.setSpeed(videoView.getCurrentSpeed());
        settings.setVolume((int) videoView.getCurrentVolume());
        ShowMoreView moreView = new ShowMoreView(this, settings);
        moreDialog.setContentView(moreView);
        moreDialog.show();
        moreView.setOnSpeedCheckedChangedListener(new ShowMoreView.OnSpeedCheckedChangeListener() {
            @Override
            public void onSpeedChanged(RadioGroup radioGroup, int id) {
                // Only these four radio ids change the speed; any other id is ignored.
                if (id == R.id.rb_speed_normal) {
                    videoView.changeSpeed(PlaySpeed.One);
                } else if (id == R.id.rb_speed_onequartern) {
                    videoView.changeSpeed(PlaySpeed.OneQuartern);
                } else if (id == R.id.rb_speed_onehalf) {
                    videoView.changeSpeed(PlaySpeed.OneHalf);
                } else if (id == R.id.rb_speed_twice) {
                    videoView.changeSpeed(PlaySpeed.Twice);
                }
            }
        });
        if (videoView != null) {
            moreView.setBrightness(videoView.getScreenBrightness());
        }

        moreView.setOnLightSeekChangeListener(new ShowMoreView.OnLightSeekListener() {
            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                // Brightness goes to both the window and the player view, so the view reports the
                // same value the next time the dialog opens.
                setWindowBrightness(progress);
                if (videoView != null) {
                    videoView.setScreenBrightness(progress);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });

        if (videoView != null) {
            moreView.setVoiceVolume(videoView.getCurrentVolume());
        }

        moreView.setOnVoiceSeekChangeListener(new ShowMoreView.OnVoiceSeekListener() {
            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                // The seek bar runs in whole percent, while the player takes a fraction; 50
                // becomes 0.5.
                videoView.setCurrentVolume(progress / 100f);
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
    }

    /**
     * In portrait the video keeps a 16:9 box at full screen width; a 1080-pixel-wide screen gives
     * a height of 607 after truncation. In landscape it fills the parent. Other orientations leave
     * the layout unchanged.
     */
    private void adjustLayoutForOrientation() {
        if (videoView != null) {
            Configuration configuration = getResources().getConfiguration();
            int ori = configuration.orientation;
            if (ori == Configuration.ORIENTATION_PORTRAIT) {
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                videoView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);

                LinearLayout.LayoutParams videoLayParams = (LinearLayout.LayoutParams) videoView.getLayoutParams();
                videoLayParams.height = (int) (ScreenUtils.getScreenWidth(this) * 9.0f / 16);
                videoLayParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            } else if (ori == Configuration.ORIENTATION_LANDSCAPE) {
                LinearLayout.LayoutParams videoLayParams = (LinearLayout.LayoutParams) videoView.getLayoutParams();
                videoLayParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                videoLayParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            }
        }

    }

    /**
     * Takes the ids of the last-watched lesson and marks its chapter and item in courseDetail so
     * the adapter can highlight them. It also stores the positions and scrolls the list to the
     * matching course row. It then attaches download paths and loads that lesson without autoplay.
     * courseDetail must already be set.
     */
    @Override
    public void showLastWatch(LastWatchVideoBean.DataBean bean) {
        courseId = Integer.parseInt(bean.getCourse_id());
        chapterId = Integer.parseInt(bean.getChapter_id());
        itemId = Integer.parseInt(bean.getItem_id());
        for (int i = 0; i < courseDetail.getCourse().size(); i++) {
            if (bean.getCourse_id().equals(courseDetail.getCourse().get(i).getId())) {
                for (int j = 0; j < courseDetail.getCourse().get(i).getChapter().size(); j++) {
                    if (bean.getChapter_id().equals(courseDetail.getCourse().get(i).getChapter().get(j).getId())) {
                        courseDetail.getCourse().get(i).getChapter().get(j).setLastPlayVideo(true);
                        for (int k = 0; k < courseDetail.getCourse().get(i).getChapter().get(j).getList().size(); k++) {
                            if (bean.getItem_id().equals(courseDetail.getCourse().get(i).getChapter().get(j).getList().get(k).getId())) {
                                courseDetail.getCourse().get(i).getChapter().get(j).getList().get(k).setLastPlayVideo(true);
                                // Rows of the list are courses, because bindLocalVideos hands the
                                // course list to the adapter, so the course position is the scroll
                                // target.
                                rvVideoList.scrollToPosition(i);
                                courseIndex = i;
                                chapterIndex = j;
                                itemIndex = k;
                                // This break leaves only the item loop; the chapter and course
                                // loops keep scanning, which is harmless once the ids have
                                // matched.
                                break;
                            }
                        }
                    }
                }
            }
        }
        bindLocalVideos(courseDetail.getCourse());
        presenter.loadCourseVideos(classroomId, courseId, chapterId, itemId, this, false);
    }

    /**
     * Scrolls so that the current course row sits offset pixels below the top; nothing happens if
     * the list has no layout manager yet.
     */
    public void scrollToCurrentItem(int offset) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) rvVideoList.getLayoutManager();
        if (layoutManager != null) {
            layoutManager.scrollToPositionWithOffset(courseIndex, offset);
        }
    }

    /**
     * A downloaded copy of the current lesson is found first and stored in localPath, so later
     * pause and error handling can act on that file. Without one, playback is refused with a toast
     * only when AppUtils.unusedIndex is 0 and the "WIFIPlay" preference is "1". Both playing
     * branches pass the video's vid to the base class.
     */
    @Override
    public void playVideo(VideoBean video, boolean autoPlay) {
        if ((localPath = findLocalVideoPath()) != null) {
            tvVideoTitle.setText(video.getData().getName());
            playVideo(video.getData().getVid(), true, false, video.getData().getName(), this);
        } else if (AppUtils.unusedIndex == 0 && AppUtils.getStringPref("WIFIPlay").equals("1")) {
            ToastUtils2.show("请在设置中允许流量播放");
        } else {
            tvVideoTitle.setText(video.getData().getName());
            playVideo(video.getData().getVid(), true, false, video.getData().getName(), this);
        }
    }

    /**
     * 选集回调点击事件
     */
    @Override
    public void onPlayClick(int cid, int chapter_id, int item_id) {
        // The old lesson's position is saved before the ids are overwritten, because
        // savePlayProgress reads the ids.
        savePlayProgress();
        courseId = cid;
        chapterId = chapter_id;
        itemId = item_id;
        presenter.loadCourseVideos(classroomId, cid, chapter_id, item_id, this, true);
        // The positions are recomputed from the new ids so that a later playNextVideo starts from
        // the picked lesson.
        locateCurrentIndexes();
    }

    /**
     * 播放离线视频回调事件
     */
    @Override
    public void onChapterSelected(String title, String path, int classId, int chapterId, int videoId) {
        // The ids from the pick replace the current ones before playback, so progress saving and
        // next-lesson logic apply to the offline lesson.
        localPath = path;
        courseId = classId;
        MyVideoPlayActivity.this.chapterId = chapterId;
        itemId = videoId;
        // A non-empty preference for this path (set to "1" by onPause) means the file still needs
        // xorEncryptFile before it can be played; the preference is then cleared.
        if (!AppUtils.isPrefEmpty(path)) {
            AppUtils.xorEncryptFile(path);
            AppUtils.putStringPref(path, "");
        }
        tvVideoTitle.setText(title);
        UrlSource source = new UrlSource();
        source.setUri(path);
        // Downloaded lessons play from the file path through a UrlSource, not through a vid.
        videoView.setLocalSource(source);
        locateCurrentIndexes();

    }

    @Override
    public int getLayoutResID() {
        return R.layout.my_video_play;
    }

    /**
     * The order here matters: the presenter and player view must exist before the intent is read.
     * The offline branch needs the title view and presenter, and the player must be initialised
     * after its listeners are set. The classroom_id extra must be a numeric string or parseInt
     * throws.
     */
    @Override
    public void initView() {
        presenter = new CourseDetailPresenter(this);
        videoView = findViewById(R.id.ali_PlayVideo);
        Intent intent = getIntent();
        classroomId = Integer.parseInt(intent.getStringExtra("classroom_id"));
        tag = intent.getStringExtra("tag");
        if (tag != null && tag.equals("离线视频")) {
            // In offline mode, parent_id of the lesson bean is used as its chapter id.
            CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean localVideo = (CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean) intent.getSerializableExtra("localVideoBean");
            courseId = Integer.parseInt(localVideo.getCourse_id());
            chapterId = Integer.parseInt(localVideo.getParent_id());
            itemId = Integer.parseInt(localVideo.getId());
            tvVideoTitle.setText(localVideo.getName());
            localPath = localVideo.getLocalVideo();
            // The play-status check runs first, and the video starts only if that request
            // succeeds.
            checkPlayStatusThenPlay(classroomId, localVideo.getVid(), true, false, localVideo.getName(), this);
        }
        // Starts with no rows; bindLocalVideos or showRecords fills it later.
        adapter = new CourseCatalogueAdapter(R.layout.course_catalogue_item, null);
        adapter.setPlayVideoMode(1);   // the owner's catalogue: every lesson plays
        ((SimpleItemAnimator) rvVideoList.getItemAnimator()).setSupportsChangeAnimations(false);
        rvVideoList.setLayoutManager(new LinearLayoutManager(this));
        rvVideoList.setAdapter(adapter);
        adapter.setListener(this);
        // Tapping a course title flips its unfolded flag and redraws only that row. With change
        // animations off, the row does not flash.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tv_Title) {
                    if (MyVideoPlayActivity.this.adapter.getData().get(position).isUnfold()) {
                        MyVideoPlayActivity.this.adapter.getData().get(position).setUnfold(false);
                    } else {
                        MyVideoPlayActivity.this.adapter.getData().get(position).setUnfold(true);
                    }
                    MyVideoPlayActivity.this.adapter.notifyItemChanged(position);
                }
            }
        });
        videoView.setOrientationChangeListener(new AliyunVodPlayerView.OnOrientationChangeListener() {
            @Override
            public void orientationChange(boolean inFullScreen, ScreenMode screenMode) {
                // The dialogs are only meant for full screen, so returning to the small player
                // closes any that are open.
                if (screenMode == ScreenMode.Small) {
                    if (null != moreDialog) {
                        moreDialog.dismiss();
                    }
                    if (null != episodeDialog) {
                        episodeDialog.dismiss();
                    }
                }
            }
        });

        // Course details are requested only once the first frame renders, so courseDetail stays
        // null until then. Methods that walk it must not run earlier.
        videoView.setOnFirstFrameStartListener(new IPlayer.OnRenderingStartListener() {
            @Override
            public void onRenderingStart() {
                presenter.loadCourseDetail(classroomId, courseId, chapterId, itemId, MyVideoPlayActivity.this);
            }
        });

        presenter.loadPartCourse(classroomId, this);

        // For this one error code, a downloaded file that is still marked in its preference is put
        // back through xorEncryptFile and unmarked. Other errors are ignored.
        videoView.setOnErrorListener(new IPlayer.OnErrorListener() {
            @Override
            public void onError(ErrorInfo errorInfo) {
                if (errorInfo.getCode().getValue() == 537067523) {
                    if (localPath != null && !AppUtils.isPrefEmpty(localPath)) {
                        AppUtils.xorEncryptFile(localPath);
                        AppUtils.putStringPref(localPath, "");
                    }
                }
            }
        });
        videoView.initPlayer();
        videoView.setOnControlViewHideCallBack(new AliyunVodPlayerView.OnControlViewHideListener() {
            @Override
            public void onControlViewHide(boolean hide) {

            }
        });
        // Natural completion and the play-next button do the same thing: save the finished
        // lesson's position, then advance.
        videoView.setOnCompletionListener(() -> {
            savePlayProgress();
            playNextVideo();
        });
        videoView.setOnPlayNextClickListener(() -> {

            savePlayProgress();
            playNextVideo();
        });
        // The config is read, changed and written back, so the referer header is added on top of
        // the player's existing settings.
        PlayerConfig config = videoView.getPlayerConfig();
        config.setCustomHeaders(new String[]{"referer:https://www.course-web.example/"});
        videoView.setPlayerConfig(config);

    }

    /**
     * Rebuilds each lesson's local file path from the finished downloads. Every lesson is first
     * cleared, so deleted downloads disappear, and if several downloads match, the last one wins.
     * The list is then handed to the adapter. The cost grows with lessons times downloads.
     */
    public void bindLocalVideos(List<CourseDetailsBean.DataBean.CourseBean> courseList) {
        List<DownloadTask> downloadList = OkDownload.restore(DownloadManager.getInstance().getFinished());
        for (int i = 0; i < courseList.size(); i++) {
            for (int j = 0; j < courseList.get(i).getChapter().size(); j++) {
                for (int k = 0; k < courseList.get(i).getChapter().get(j).getList().size(); k++) {
                    courseList.get(i).getChapter().get(j).getList().get(k).setLocalVideo(null);
                    for (int l = 0; l < downloadList.size(); l++) {
                        Progress video = downloadList.get(l).progress;
                        CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean videoBean = (CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean) video.extra1;
                        if (videoBean != null && videoBean.getClassroom_id().equals(String.valueOf(classroomId)) && videoBean.getId().equals(courseList.get(i).getChapter().get(j).getList().get(k).getId())) {
                            courseList.get(i).getChapter().get(j).getList().get(k).setLocalVideo(video.filePath);
                        }
                    }
                }
            }
        }
        adapter.setNewData(courseList);
    }

    /**
     * Resets to the very first lesson of the first course and loads it without autoplay. This
     * assumes the first course and chapter each have at least one entry.
     */
    @Override
    public void onVideoEnd() {
        courseId = Integer.parseInt(courseDetail.getCourse().get(0).getId());
        chapterId = Integer.parseInt(courseDetail.getCourse().get(0).getChapter().get(0).getId());
        itemId = Integer.parseInt(courseDetail.getCourse().get(0).getChapter().get(0).getList().get(0).getId());
        courseIndex = 0;
        chapterIndex = 0;
        itemIndex = 0;
        presenter.loadCourseVideos(classroomId, courseId, chapterId, itemId, this, false);
        videoView.setAutoPlay(false);
    }

    /**
     * Copies each lesson's watched time from the first record with the same item id. In offline
     * mode it then marks and locates the current lesson and reloads course details. Otherwise it
     * attaches download paths and asks for the next video data. courseDetail must already be set.
     */
    @Override
    public void showRecords(List<VideoRecordBean.DataBean> list) {
        for (int i = 0; i < courseDetail.getCourse().size(); i++) {
            for (int j = 0; j < courseDetail.getCourse().get(i).getChapter().size(); j++) {
                for (int k = 0; k < courseDetail.getCourse().get(i).getChapter().get(j).getList().size(); k++) {
                    for (int l = 0; l < list.size(); l++) {
                        if (list.get(l).getItem_id().equals(courseDetail.getCourse().get(i).getChapter().get(j).getList().get(k).getId())) {
                            courseDetail.getCourse().get(i).getChapter().get(j).getList().get(k).setDuration(list.get(l).getChapter_time());
                            break;
                        }
                    }
                }
            }
        }
        // Offline mode already knows the lesson from the intent, so it marks that lesson here
        // instead of waiting for a last-watch answer.
        if (tag != null && tag.equals("离线视频")) {
            for (int i = 0; i < courseDetail.getCourse().size(); i++) {
                if (String.valueOf(courseId).equals(courseDetail.getCourse().get(i).getId())) {
                    for (int j = 0; j < courseDetail.getCourse().get(i).getChapter().size(); j++) {
                        if (String.valueOf(chapterId).equals(courseDetail.getCourse().get(i).getChapter().get(j).getId())) {
                            courseDetail.getCourse().get(i).getChapter().get(j).setLastPlayVideo(true);
                            for (int k = 0; k < courseDetail.getCourse().get(i).getChapter().get(j).getList().size(); k++) {
                                if (String.valueOf(itemId).equals(courseDetail.getCourse().get(i).getChapter().get(j).getList().get(k).getId())) {
                                    courseDetail.getCourse().get(i).getChapter().get(j).getList().get(k).setLastPlayVideo(true);
                                    rvVideoList.scrollToPosition(i);
                                    courseIndex = i;
                                    chapterIndex = j;
                                    itemIndex = k;
                                    break;
                                }
                            }
                        }
                    }
                }
            }
            adapter.setNewData(courseDetail.getCourse());
            presenter.loadCourseDetail(classroomId, courseId, chapterId, itemId, this);
        } else {
            bindLocalVideos(courseDetail.getCourse());
            presenter.loadCourseVideo(classroomId, this);
        }
    }

    /**
     * In full screen, back only shrinks the player; a second back leaves the activity.
     */
    @Override
    public void onBackPressed() {
        if (videoView.getScreenMode() == ScreenMode.Full) {
            videoView.changeScreenMode(ScreenMode.Small, false);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * The completion listener passed to the playVideo calls runs the same save-and-advance steps
     * as the player's own completion listener.
     */
    @Override
    public void onCompletion() {
        // 监听本次播放完毕事件
        savePlayProgress();
        playNextVideo();
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

    }

    /**
     * The player is paused and destroyed after the base class; setting it to null makes later null
     * checks skip it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (videoView != null) {
            videoView.pause();
            videoView.onDestroy();
            videoView.removeAllViews();
            videoView = null;
        }
        // Called after super.onDestroy, so the presenter is still released even if the view was
        // never created.
        presenter.onDestroy();
    }

    /**
     * Warns when the network reports 0 and the "WIFIPlay" preference is "0".
     */
    @Override
    public void onNetChange(int netMobile) {
        super.onNetChange(netMobile);
        if (netMobile == 0 && AppUtils.getStringPref("WIFIPlay").equals("0")) {
            ToastUtils2.show("当前正在使用手机移动网络流量");
        }
    }

    /**
     * Re-reads downloads when the activity is brought back with a new intent, for example after
     * the download screen. This needs courseDetail to be set.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        bindLocalVideos(courseDetail.getCourse());
    }

    /**
     * Pauses, saves progress, and for a local file whose preference is empty, runs xorEncryptFile
     * and sets the preference to "1". The other branches check that flag before playing or
     * cleaning up.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (null != videoView) {
            videoView.pause();
        }
        savePlayProgress();
        if (localPath != null && AppUtils.isPrefEmpty(localPath)) {
            AppUtils.xorEncryptFile(localPath);
            AppUtils.putStringPref(localPath, "1");
        }
    }

    @Override
    public void onResume() {
        super.onResume();


    }

    /**
     * Both the back arrow and the download entry come here. The download screen needs course
     * details and storage permission, and it receives the classroom id and the course list.
     */
    @OnClick({R.id.img_Back, R.id.tv_Off_Line_Video})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_Back:
                onBackPressed();
                break;
            case R.id.tv_Off_Line_Video:
                if (courseDetail != null) {
                    requestPermission(granted -> {
                                Intent intent = new Intent(MyVideoPlayActivity.this, DownloadVideoActivity.class);
                                intent.putExtra("classroom_id", classroomId);
                                intent.putExtra("chapter", courseDetail.getCourse());
                                MyVideoPlayActivity.this.startActivity(intent);

                            }
                            , Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE

                    );
                }
                break;
        }
    }

    /**
     * Keeps a black, non-fullscreen status bar with the system bars visible.
     */
    @Override
    public void setStatusBar() {
        getWindow().setStatusBarColor(Color.BLACK);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
    }

    /**
     * 课程详情回调
     */
    @Override
    public void showCourseDetails(CourseDetailsBean.DataBean data) {
        // This is the first point where courseDetail is set; the cover, title and further loads
        // depend on it.
        courseDetail = data;
        setupCover(data.getImg());
        tvTitle.setText(data.getName());
        presenter.loadCourseAudio(classroomId, this);
    }

    /**
     * Turns the current ids back into list positions so that playNextVideo steps from the right
     * place. If nothing matches, the old positions stay. Ids are parsed, so every id in
     * courseDetail must be numeric.
     */
    public void locateCurrentIndexes() {
        for (int i = 0; i < courseDetail.getCourse().size(); i++) {
            if (courseId == Integer.parseInt(courseDetail.getCourse().get(i).getId())) {
                for (int j = 0; j < courseDetail.getCourse().get(i).getChapter().size(); j++) {
                    if (chapterId == Integer.parseInt(courseDetail.getCourse().get(i).getChapter().get(j).getId())) {
                        for (int k = 0; k < courseDetail.getCourse().get(i).getChapter().get(j).getList().size(); k++) {
                            if (itemId == Integer.parseInt(courseDetail.getCourse().get(i).getChapter().get(j).getList().get(k).getId())) {
                                courseIndex = i;
                                chapterIndex = j;
                                itemIndex = k;
                                break;
                            }
                        }
                    }
                }
            }
        }
    }




    /**
     * 检查播放状态
     */

    public void checkPlayStatusThenPlay(int classroomId, String vid, boolean autoPlay, boolean form_download, String video_name, IPolyvOnCompletionListener2 listener) {
        // Posts the classroom id and tags the request with this class's simple name.
        com.lzy.okgo.request.PostRequest request = com.lzy.okgo.OkGo.post("https://api.course-app.example/mv1/flow/check-play-status").tag(MyVideoPlayActivity.class.getSimpleName())
                .params("classroom_id", classroomId);
        request.execute(new DataCallback(this) {
            @Override
            public void onDataError(String message) {
                ToastUtils2.show(message);
            }

            @Override
            public void onDataSuccess(String data) {
                // Plays only after the server answers with data; on error a toast is shown and
                // nothing plays.
                MyVideoPlayActivity.this.playVideo(vid, autoPlay, form_download, video_name, listener);
            }
        });
    }

    @Override
    public void showPartCourse(PartCourseDetailsBean.DataBean data) {

    }

    @Override
    public void showVideoUrl(String url) {
        // Resumes one second before the saved time (seconds): "895" seeks to 894000 ms.
        videoView.seekTo((long) ((Double.parseDouble(url) - 1) * 1000));
    }

    @Override
    public void showComboDetail(ComboDetailBean data) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void showBuyStatus(int progress) {

    }

    @Override
    public void showComboPrice(ComboDetailBean data) {

    }
}
