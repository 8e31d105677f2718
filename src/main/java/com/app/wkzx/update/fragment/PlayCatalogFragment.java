/*
 * Shows the chapters and lessons of one course as a flat two-level list, with the teacher's name
 * above it. initView fills the name and calls buildCatalog. That method flattens each chapter
 * (type 0) and its lessons (type 1) into catalogItems, marks each chapter's first and last lesson,
 * sets up the adapter and scrolls to the playing lesson. updatePlayingState and
 * scrollToPlayingItem move the playing mark and bring it into view, and a lesson's play icon calls
 * back into CourseDetailsActivity.
 */
package com.app.wkzx.update.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.wkzx.R;
import com.app.wkzx.base.BaseFragment;
import com.app.wkzx.update.adapter.PlayCatalogAdapter;
import com.app.wkzx.update.entity.CourseEntity;
import com.app.wkzx.update.entity.CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean.ChapterBean;
import com.app.wkzx.update.entity.CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean.ChapterBean.ListBean;
import com.app.wkzx.update.ui.CheckDownloadActivity;
import com.app.wkzx.update.ui.CourseDetailsActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程目录
 */
public class PlayCatalogFragment extends BaseFragment {
    /**
     * Set only by the one-argument constructor; with the empty constructor it is null, the teacher
     * name stays unset and the catalogue is empty.
     */
    private CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean course;
    @BindView(R.id.rv_play)
    RecyclerView recyclerView;
    @BindView(R.id.tv_teacher_name)
    TextView teacherName;
    private PlayCatalogAdapter courseAdapter;
    /**
     * Chapters and their lessons in display order, shared with the adapter; buildCatalog gives
     * type 1 only to ListBean lessons, which the casts below rely on.
     */
    private List<MultiItemEntity> catalogItems;


    public PlayCatalogFragment() {
    }

    public PlayCatalogFragment(CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean classroomCourseBean) {
        course = classroomCourseBean;
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_play_catalog;
    }

    private void buildCatalog() {
        // Rebuilt on each call; the first, end and type flags are written onto the course's own
        // beans.
        catalogItems = new ArrayList<>();
        if (course != null && course.getChapter() != null) {
            for (ChapterBean chapterBean : course.getChapter()) {

                chapterBean.setItemType(0);
                catalogItems.add(chapterBean);
                if (chapterBean.getList() != null && chapterBean.getList().size() > 0) {
                    for (int i = 0; i < chapterBean.getList().size(); i++) {
                        // For example, a chapter with three lessons adds the chapter, then lesson
                        // 0 marked first, lesson 1, and lesson 2 marked end; a chapter with one
                        // lesson gets both marks on it.
                        if (i == chapterBean.getList().size() - 1) {
                            chapterBean.getList().get(i).setEnd(true);
                        }
                        if (i == 0) {
                            chapterBean.getList().get(i).setFirst(true);
                        }
                        chapterBean.getList().get(i).setItemType(1);
                        catalogItems.add(chapterBean.getList().get(i));

                    }
                }
            }
        }

        courseAdapter = new PlayCatalogAdapter(catalogItems, false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(courseAdapter);

        // Only clicks on the play icon are handled; the cast requires the host activity to be
        // CourseDetailsActivity and the row to be a lesson.
        courseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ListBean item = (ListBean) adapter.getItem(position);
                if (view.getId() == R.id.iv_play) {
                    ((CourseDetailsActivity) getActivity()).playItem(item);
                }
            }
        });

        scrollToPlayingItem();
    }

    /**
     * Marks as playing each lesson whose id equals sectionId, clears the flag on all others, then
     * redraws. It does nothing before buildCatalog has run, and an id that matches nothing leaves
     * no lesson playing.
     */
    public void updatePlayingState(String sectionId) {
        if (catalogItems != null) {
            for (MultiItemEntity entity : catalogItems) {
                if (entity.getItemType() == 1) {
                    ListBean bean = ((ListBean) entity);
                    ((ListBean) entity).setPlay(bean.getId().equals(sectionId));
                }
            }
            courseAdapter.notifyDataSetChanged();
        }


    }

    /**
     * Redraws, then scrolls to each lesson flagged as playing in turn, so the last flagged one
     * decides the final position; the null checks let it run before the adapter or list exist.
     */
    public void scrollToPlayingItem() {
        if (courseAdapter != null) {
            courseAdapter.notifyDataSetChanged();
        }
        if (catalogItems != null) {
            for (int i = 0; i < catalogItems.size(); i++) {
                if (catalogItems.get(i).getItemType() == 1) {
                    ListBean bean = ((ListBean) catalogItems.get(i));
                    if (bean.isPlay()) {
                        if (recyclerView != null)
                            recyclerView.scrollToPosition(i);

                    }
                }

            }
        }

    }

    @Override
    protected void initView() {
        if (course != null) {
            // With no course the teacher name keeps whatever the layout shows.
            teacherName.setText(course.getTeacherName());
        }
        buildCatalog();


    }

    @OnClick({
            R.id.tv_down_off})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_down_off:
                // Passes the same course object, which may be null, to the download check screen.
                CheckDownloadActivity.start3(getActivity(), course);
                break;
            default:
                break;
        }
    }

    public void onPlayItemChanged(ListBean item) {


    }


}
