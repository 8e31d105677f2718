/*
 * Plays a downloaded video and, when a whole course is passed in, shows that course's catalog and
 * moves on to the next video when one finishes. initView fills courseBean and listBean from the
 * intent extras, and onCreate reads those fields to start the player, play the requested video and
 * then build the catalog. playVideo is the hub: it sets the flow record for the player, starts
 * playback, marks the playing row and computes nextBean, which onCompletion uses. Without a
 * course, a server play-status check must succeed before the single video plays.
 */
package com.app.wkzx.update.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.wkzx.R;
import com.app.wkzx.base.BasePlayerActivity;
import com.app.onlinecourse.callback.DataCallback;
import com.app.wkzx.update.adapter.PlayCatalogAdapter;
import com.app.wkzx.update.entity.CourseEntity;
import com.app.wkzx.update.entity.FlowEntity;
import com.app.wkzx.utils.ToastUtils2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.easefun.polyvsdk.video.listener.IPolyvOnCompletionListener2;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.List;

public class DownloadVideoPlayActivity extends BasePlayerActivity implements IPolyvOnCompletionListener2 {

    private static final String LIST_BEAN = "list_bean";
    private static final String COURSE_BEAN = "course_bean";

    private CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean courseBean;
    private CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean.ChapterBean.ListBean listBean;

    private RecyclerView catalogView;
    private PlayCatalogAdapter catalogAdapter;
    private List<MultiItemEntity> items;
    private LinearLayout catalogContainer;
    private CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean.ChapterBean.ListBean nextBean;

    /**
     * Uses the same flattening as the download list, plus first and last flags inside each chapter
     * for the adapter. A chapter with one video sets both flags on that video; headers are type 0
     * and videos type 1.
     */
    private void buildCatalogItems() {
        items = new ArrayList<>();
        if (courseBean != null && courseBean.getChapter() != null)
            for (CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean.ChapterBean chapter : courseBean.getChapter()) {
                chapter.setItemType(0);
                items.add(chapter);
                if (chapter.getList() != null && chapter.getList().size() > 0) {
                    for (int i = 0; i < chapter.getList().size(); i++) {
                        if (i == chapter.getList().size() - 1) {
                            chapter.getList().get(i).setEnd(true);
                        }
                        if (i == 0) {
                            chapter.getList().get(i).setFirst(true);
                        }
                        chapter.getList().get(i).setItemType(1);
                        items.add(chapter.getList().get(i));
                    }
                }
            }
    }

    /**
     * Builds the list from courseBean, so it must run after the course is read, and finishes by
     * scrolling to whichever row is already marked as playing.
     */
    private void initCatalog() {
        buildCatalogItems();
        catalogContainer = getCatalogLayout();
        catalogView = findViewById(R.id.polyv_player_play_dir_rv);
        catalogAdapter = new PlayCatalogAdapter(items, true);
        catalogView.setLayoutManager(new LinearLayoutManager(this));
        catalogView.setAdapter(catalogAdapter);
        catalogAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean.ChapterBean.ListBean data = (CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean.ChapterBean.ListBean) adapter.getItem(position);
                if (view.getId() == R.id.iv_play) {
                    playVideo(data);
                    DownloadVideoPlayActivity.this.catalogContainer.setVisibility(View.GONE);
                }
            }
        });
        scrollToPlaying(items);
    }

    public static void start(Context context, CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean.ChapterBean.ListBean listBean,
                             CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean courseBean) {
        Intent intent = new Intent(context, DownloadVideoPlayActivity.class);
        intent.putExtra(LIST_BEAN, listBean);
        intent.putExtra(COURSE_BEAN, courseBean);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_play_video_down;
    }

    public void playVideo(CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean.ChapterBean.ListBean data) {
        // Cleared first, so a video with no successor leaves onCompletion with nothing to play.
        nextBean = null;
        // Without a course, the flow record is type 2 and takes its ids from the video given at
        // launch. With a course, it is type 1 and describes the played video's combo, classroom,
        // course, chapter and section.
        if (courseBean == null) {
            FlowEntity flowEntity = new FlowEntity();
            flowEntity.setType("2");
            if (listBean != null && listBean.getId() != null)
                flowEntity.setLive_id(listBean.getId());
            if (listBean != null && listBean.getClassroom_id() != null)
                flowEntity.setClassroom_id(listBean.getClassroom_id());
            setFlowEntity(flowEntity);
        } else {
            FlowEntity flowEntity = new FlowEntity();
            flowEntity.setType("1");
            flowEntity.setCombo_id(data.getCombo_id());
            flowEntity.setClassroom_id(data.getClassroom_id());
            flowEntity.setCourse_id(data.getCourse_id());
            flowEntity.setChapter_id(data.getParent_id());
            flowEntity.setSection_id(data.getId());
            setFlowEntity(flowEntity);
        }
        // On the first call from onCreate the catalog adapter does not exist yet and items is
        // still null, so the refresh and the scroll do nothing; initCatalog later picks up the
        // playing flag that is set below.
        playVideo(data.getVid(), true, false, data.getName(), this);
        if (catalogAdapter != null) {
            catalogAdapter.notifyDataSetChanged();
        }
        scrollToPlaying(items);
        // Marks only the video whose id matches as playing, and finds its successor: the next
        // video in the same chapter, or, after a chapter's last video, the first video of the
        // following chapter. For chapters [a1, a2] and [b1], playing a2 sets nextBean to b1, while
        // playing b1 leaves it null, so playback stops there.
        if (courseBean != null && courseBean.getChapter() != null && courseBean.getChapter().size() > 0) {
            for (int i = 0; i < courseBean.getChapter().size(); i++) {
                CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean.ChapterBean chapter = courseBean.getChapter().get(i);
                // only the chapter holding the playing video may hand over to the next chapter
                boolean containsPlaying = false;
                if (chapter.getList() != null) {
                    for (int j = 0; j < chapter.getList().size(); j++) {
                        CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean.ChapterBean.ListBean listBean = chapter.getList().get(j);
                        listBean.setPlay(listBean.getId().equals(data.getId()));
                        if (listBean.getId().equals(data.getId())) {
                            containsPlaying = true;
                            if (j < chapter.getList().size() - 1) {
                                nextBean = chapter.getList().get(j + 1);
                            }
                        }
                    }
                }
                // Only looks one chapter ahead; if the following chapter has no videos, nextBean
                // stays null.
                if (nextBean == null && containsPlaying && i < courseBean.getChapter().size() - 1) {
                    if (courseBean.getChapter().get(i + 1).getList() != null && courseBean.getChapter().get(i + 1).getList().size() > 0)
                        nextBean = courseBean.getChapter().get(i + 1).getList().get(0);
                }
            }
        }
    }

    /**
     * 播放内容自动滚动至正在播放
     */
    public void scrollToPlaying(List<MultiItemEntity> data) {
        // Scans from the end and scrolls to each playing row it finds. When catalogView has not
        // been created yet, nothing happens.
        if (data != null) {
            for (int i = data.size() - 1; i >= 0; i--) {
                MultiItemEntity itemEntity = data.get(i);
                if (itemEntity.getItemType() == 1) {
                    CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean.ChapterBean.ListBean listBean = (CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean.ChapterBean.ListBean) data.get(i);
                    if (listBean.isPlay()) {
                        if (catalogView != null)
                            catalogView.scrollToPosition(i);
                    }
                }
            }
        }
    }

    /**
     * 查看播放权限
     */
    public void checkPlayStatusAndPlay(CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean.ChapterBean.ListBean data) {
        // With a course, playback starts at once. For a lone video, the drag permission is applied
        // and the play-status request runs first; success plays the video, and an error shows the
        // returned message as a toast.
        if (courseBean != null) {
            playVideo(data);
        } else {
            setAllowDrag(data.getIs_allow_drag());
            PostRequest request = OkGo.<String>post("https://api.videocourse.example/mv1/flow/check-play-status")
                    .tag(DownloadVideoPlayActivity.class.getSimpleName());
            request.params("live_id", data.getId());
            request.params("classroom_id", data.getClassroom_id());
            request.execute(new DataCallback(this) {
                @Override
                public void onDataError(String message) {
                    ToastUtils2.show(message);
                }

                @Override
                public void onDataSuccess(String response) {
                    playVideo(data);
                }
            });
        }
    }

    @Override
    public void initView() {
        // Both extras are optional: a course enables the catalog and auto-advance, while a lone
        // video goes through the play-status check.
        courseBean = (CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean) getIntent().getSerializableExtra(COURSE_BEAN);
        listBean = (CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean.ChapterBean.ListBean) getIntent().getSerializableExtra(LIST_BEAN);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: the player must exist before the first video plays, and the catalog is
        // built after that call so it sees the playing flag and can scroll to that row.
        initPlayer();
        if (courseBean != null)
            setCatalogVisible(true);
        if (listBean != null) {
            checkPlayStatusAndPlay(listBean);
        }
        if (courseBean != null) {
            initCatalog();
        }
    }

    @Override
    public void setStatusBar() {
        // Black status bar with the fullscreen flag and system UI flags cleared, so the bar stays
        // visible above the player.
        getWindow().setStatusBarColor(Color.BLACK);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().getDecorView().setSystemUiVisibility(0);
    }

    @Override
    public void onCompletion() {
        // Auto-advance only: nextBean is null after a course's last reachable video and whenever
        // no course was given.
        if (nextBean != null) {
            playVideo(nextBean);
        }
    }
}
