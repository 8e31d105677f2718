/*
 * Plays a course's video sections through the player base class and shows three pager tabs beside
 * it: a chapter catalog, a handout for the playing section, and a question page. initView reads
 * the section and the course from the launching intent and builds the tabs. onCreate then runs a
 * server play check and builds a flat catalog list for the player's own catalog view. A section
 * plays only after checkPlayStatus gets a success reply, which calls playItem; playItem swaps the
 * handout tab, reports a flow entry, starts the video and works out nextItem. onCompletion and
 * onStop post the watch duration, and onCompletion then moves on to nextItem.
 */
package com.app.wkzx.update.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.app.wkzx.R;
import com.app.wkzx.base.BasePlayerActivity;
import com.app.onlinecourse.callback.DataCallback;
import com.app.wkzx.update.adapter.CourseHandoutAdapter;
import com.app.wkzx.update.adapter.PlayCatalogAdapter;
import com.app.wkzx.update.entity.CourseEntity;
import com.app.wkzx.update.entity.FlowEntity;
import com.app.wkzx.update.fragment.CourseHandoutFragment;
import com.app.wkzx.update.fragment.CourseQuestionFragment;
import com.app.wkzx.update.fragment.PlayCatalogFragment;
import com.app.wkzx.utils.ToastUtils2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.easefun.polyvsdk.video.listener.IPolyvOnCompletionListener2;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.lzy.okgo.OkGo;

import java.util.ArrayList;
import java.util.List;

/**
 * Passes itself as the last argument of playVideo; onCompletion is where playback moves on to the
 * next section.
 */
public class CourseDetailsActivity extends BasePlayerActivity implements IPolyvOnCompletionListener2 {

    @BindView(R.id.tablayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.vp_course_details)
    ViewPager viewPager;
    /**
     * Pager pages in tab order: catalog at 0, handout at 1, questions at 2. playItem relies on
     * index 1 being the handout.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private String[] titles = {"目录", "讲义", "提问"};
    private PlayCatalogFragment catalogFragment;
    private CourseHandoutFragment handoutFragment;
    private CourseQuestionFragment questionFragment;
    /**
     * Section now playing. It is set from the intent in initView, replaced by playItem, and read
     * by the flow report, the duration upload, onCompletion and onStop.
     */
    private CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean.ChapterBean.ListBean currentItem;
    /**
     * Section to play when the current one completes. It is null when no following section exists,
     * which stops auto-advance.
     */
    private CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean.ChapterBean.ListBean nextItem;
    private CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean course;
    private RecyclerView catalogRecyclerView;
    /**
     * Flat catalog rows: each chapter (type 0) followed by its sections (type 1), as built by
     * buildItemList.
     */
    private List<MultiItemEntity> itemList;
    private PlayCatalogAdapter catalogAdapter;
    private CourseHandoutAdapter handoutAdapter;
    private LinearLayout playerContainer;
    /**
     * Handout path for the playing section. It keeps the previous section's path when the new one
     * has none, and stays empty until a path is seen.
     */
    private String filePath = "";

    /**
     * 构建目录列表项目
     */
    private void buildItemList() {
        // Rebuilds the list from scratch on each call, so rows never accumulate. With no course or
        // no chapters the list stays empty.
        itemList = new ArrayList<>();
        if (course != null && course.getChapter() != null) {
            for (CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean.ChapterBean chapter : course.getChapter()) {
                chapter.setItemType(0);
                itemList.add(chapter);
                if (chapter.getList() != null && chapter.getList().size() > 0) {
                    for (int i = 0; i < chapter.getList().size(); i++) {
                        // Example: a chapter with sections s1, s2 and s3 marks s1 as first and s3
                        // as end. A chapter with one section marks that section as both first and
                        // end. These flags are only set to true here, never cleared.
                        if (i == chapter.getList().size() - 1) {
                            chapter.getList().get(i).setEnd(true);
                        }
                        if (i == 0) {
                            chapter.getList().get(i).setFirst(true);
                        }
                        chapter.getList().get(i).setItemType(1);
                        itemList.add(chapter.getList().get(i));
                    }
                }
            }
        }

    }

    /**
     * 设置课程目录
     */
    private void setupCatalog() {
        // The list must exist before the adapter is created from it.
        buildItemList();
        playerContainer = getCatalogLayout();
        catalogRecyclerView = findViewById(R.id.polyv_player_play_dir_rv);
        catalogAdapter = new PlayCatalogAdapter(itemList, true);
        catalogRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        catalogRecyclerView.setAdapter(catalogAdapter);
        catalogAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean.ChapterBean.ListBean child = (CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean.ChapterBean.ListBean) adapter.getItem(position);
                // Only the play icon reacts. The catalog is hidden at once, before the server
                // check in checkPlayStatus has answered.
                if (view.getId() == R.id.iv_play) {
                    checkPlayStatus(child);
                    playerContainer.setVisibility(View.GONE);
                }
            }
        });
        // Jumps to the row whose section is flagged as playing, if there is one.
        scrollToPlaying(itemList);
    }

    /**
     * 更新Tab样式
     */
    private void updateTabStyle(int position) {
        // The selected title gets size 18, bold and the subject colour; every other title gets
        // size 16, normal and black. The loop bound is the titles array, so it must match the tab
        // count.
        for (int i = 0; i < titles.length; i++) {
            if (position == i) {
                tabLayout.getTitleView(position).setTextSize(18);
                tabLayout.getTitleView(position).setTextColor(ContextCompat.getColor(this, R.color.subjectColor));
                tabLayout.getTitleView(position).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                tabLayout.getTitleView(i).setTextSize(16);
                tabLayout.getTitleView(i).setTextColor(ContextCompat.getColor(this, R.color.black));
                tabLayout.getTitleView(i).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
        }
    }

    /**
     * 上报记录日志
     */
    private void reportPlayFlow() {
        // Builds a flow record of type "1" with course ids from course and chapter and section ids
        // from currentItem, and hands it to the base class. currentItem must already hold the new
        // section.
        FlowEntity flowEntity = new FlowEntity();
        flowEntity.setType("1");
        flowEntity.setCombo_id(course.getCombo_id());
        flowEntity.setClassroom_id(course.getClassroom_id());
        flowEntity.setCourse_id(course.getId());
        flowEntity.setChapter_id(currentItem.getParent_id());
        flowEntity.setSection_id(currentItem.getId());
        setFlowEntity(flowEntity);
    }

    /**
     * 启动视频详情页
     */
    public static void launch(Context activity, CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean.ChapterBean.ListBean nextItem, CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean course) {
        // The extra keys must match those read in initView, where both beans are read back with
        // getSerializableExtra.
        Intent intent = new Intent(activity, CourseDetailsActivity.class);
        intent.putExtra("LIST_BEAN", nextItem);
        intent.putExtra("COURSE_BEAN", course);
        activity.startActivity(intent);
    }

    /**
     * 播放视频
     */
    public void playItem(CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean.ChapterBean.ListBean child) {
        // Clearing nextItem first lets the search below leave it null when no following section
        // exists.
        nextItem = null;
        currentItem = child;
        if (child.getFile_path() != null) {
            filePath = child.getFile_path();
        }
        // Replaces the handout page at index 1 with one for the new path, then notifies the pager
        // adapter so the tab shows it. This needs initView to have filled the list first.
        fragments.remove(1);
        handoutFragment = CourseHandoutFragment.newInstance(filePath);
        fragments.add(1, handoutFragment);
        if (handoutAdapter != null) {
            handoutAdapter.notifyDataSetChanged();
        }

        if (catalogFragment != null) {
            catalogFragment.scrollToPlayingItem();
        }

        if (catalogAdapter != null) {
            catalogAdapter.notifyDataSetChanged();
        }
        scrollToPlaying(itemList);
        // Runs after currentItem is set, so the report carries the new section's ids.
        reportPlayFlow();
        playVideo(child.getVid(), true, false, child.getName(), this);

        if (catalogFragment != null) {
            catalogFragment.updatePlayingState(child.getId());
        }

        // Marks as playing only the sections whose id equals child's, and finds the next section.
        // Example: with chapters A [a1, a2] and B [b1], playing a1 finds a2 inside the loop.
        // Playing a2 finds nothing in A, so the check after A takes b1. Playing b1 leaves nextItem
        // null, and so does an empty following chapter.
        if (course.getChapter() != null && course.getChapter().size() > 0) {
            for (int i = 0; i < course.getChapter().size(); i++) {
                CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean.ChapterBean chapter = course.getChapter().get(i);
                if (chapter.getList() != null) {
                    for (int i2 = 0; i2 < chapter.getList().size(); i2++) {
                        CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean.ChapterBean.ListBean listBean = chapter.getList().get(i2);
                        listBean.setPlay(listBean.getId().equals(child.getId()));
                        if (listBean.getId().equals(child.getId()) && i2 < chapter.getList().size() - 1) {
                            nextItem = chapter.getList().get(i2 + 1);
                        }
                    }
                }
                // After the chapter whose last section is the match, nextItem takes the first
                // section of the following chapter when that chapter has sections.
                if (nextItem == null && i < course.getChapter().size() - 1
                        && chapter.getList() != null && chapter.getList().size() > 0
                        && chapter.getList().get(chapter.getList().size() - 1).getId().equals(child.getId())) {
                    if (course.getChapter().get(i + 1).getList() != null && course.getChapter().get(i + 1).getList().size() > 0) {
                        nextItem = course.getChapter().get(i + 1).getList().get(0);
                    }
                }
            }
        }
    }

    /**
     * 滚动到播放位置
     */
    public void scrollToPlaying(List<MultiItemEntity> list) {
        if (list != null) {
            // Walks backwards from the end and scrolls for each playing row, so with several the
            // last scroll, to the lowest index, wins. Does nothing before the catalog view has
            // been found.
            for (int i = list.size() - 1; i >= 0; i--) {
                if (list.get(i).getItemType() == 1) {
                    if (((CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean.ChapterBean.ListBean) list.get(i)).isPlay()) {
                        if (catalogRecyclerView != null) {
                            catalogRecyclerView.scrollToPosition(i);
                        }
                    }
                }
            }
        }
    }

    /**
     * 上传视频记录
     */
    public void uploadWatchDuration(float position) {

        // Posts the playing section's ids and the given duration; the result is ignored either
        // way. The tag groups these requests under the class name in OkGo.
        OkGo.<String>post("https://api.course.example/mv1/course/record")
                .tag(CourseDetailsActivity.class.getSimpleName())
                .params("classroom_id", course.getClassroom_id())
                .params("course_id", course.getId())
                .params("chapter_id", currentItem.getParent_id())
                .params("item_id", currentItem.getId())
                .params("duration", position)
                .execute(new DataCallback(this) {
                    @Override
                    public void onDataSuccess(String data) {

                    }

                    @Override
                    public void onDataError(String errorMessage) {

                    }
                });
    }

    /**
     * 检查播放状态
     */
    public void checkPlayStatus(CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean.ChapterBean.ListBean child) {

        // Applies the section's drag setting before asking the server, so the setting holds even
        // if the check fails.
        setAllowDrag(child.getIs_allow_drag());
        OkGo.<String>post("https://api.course.example/mv1/flow/check-play-status")
                .tag(CourseDetailsActivity.class.getSimpleName())
                .params("classroom_id", child.getClassroom_id())
                .execute(new DataCallback(this) {
                    @Override
                    public void onDataSuccess(String data) {
                        // Playback starts only on a success reply. An error shows its message and
                        // leaves the current section as it was.
                        playItem(child);
                    }

                    @Override
                    public void onDataError(String errorMessage) {
                        ToastUtils2.showToast(errorMessage);
                    }
                });
    }

    /**
     * 初始化数据
     */
    @Override
    public void initView() {

        // Both extras are required, because currentItem and course are used below without null
        // checks.
        currentItem = (CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean.ChapterBean.ListBean) getIntent().getSerializableExtra("LIST_BEAN");
        course = (CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean) getIntent().getSerializableExtra("COURSE_BEAN");
        if (currentItem.getFile_path() != null) {
            filePath = currentItem.getFile_path();
        }

        catalogFragment = new PlayCatalogFragment(course);
        handoutFragment = CourseHandoutFragment.newInstance(filePath);
        questionFragment = new CourseQuestionFragment(course.getClassroom_id());

        fragments.add(catalogFragment);
        fragments.add(handoutFragment);
        fragments.add(questionFragment);
        handoutAdapter = new CourseHandoutAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(handoutAdapter);
        tabLayout.setViewPager(viewPager);
        // A limit equal to the page count keeps all three pages alive while swiping.
        viewPager.setOffscreenPageLimit(titles.length);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                updateTabStyle(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                updateTabStyle(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Styles the tabs for the first page, which the pager shows at start.
        updateTabStyle(0);
    }

    /**
     * 当视频播放完成时触发
     */
    @Override
    public void onCompletion() {
        // Uploads only when the player still holds the current section's video. When position over
        // duration is above 0.995 the full duration is sent, so a run that stops just short of the
        // end counts as complete.
        if (currentItem.getVid().equals(getCurrentVid())) {
            // 播放进度接近结尾时按总时长上报
            uploadWatchDuration(getPlayPosition() / getPlayDuration() > 0.995 ? getPlayDuration() : getPlayPosition());
        }
        // Moves on to the following section found by playItem. At the last section playback stops
        // here.
        if (nextItem != null) {
            playItem(nextItem);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The play check runs only if currentItem is already set when super.onCreate returns.
        if (currentItem != null) {
            checkPlayStatus(currentItem);
        }

        setupCatalog();
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_course_details_my;
    }

    /**
     * 当视频停止播放时记录时长
     */
    @Override
    protected void onStop() {
        super.onStop();
        // Records the position reached when the activity leaves the screen, under the same video
        // match as onCompletion.
        if (currentItem.getVid().equals(getCurrentVid())) {
            uploadWatchDuration(getPlayPosition());
        }
    }

    @Override
    public void setStatusBar() {
        // Gives a black, non-fullscreen status bar with the system UI shown.
        Window window = getWindow();
        window.setStatusBarColor(Color.BLACK);
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        //获取到窗体的一个装饰的View
        View decorView = getWindow().getDecorView();
        //给装饰view设置系统参数
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
    }
}
