/*
 * Shows a course catalogue as a list of courses whose chapters and lessons fold open and closed,
 * and forwards lesson playback to the host activity. The host fills the list through setCourseList
 * and refreshSelected, which both use the adapter that getAdapter or initView creates first.
 * Tapping a course title flips that course's unfold flag and redraws its row. Play callbacks from
 * the adapter reach the host only when it implements CurriculumVideoPlaying, which onAttach
 * checks.
 */
package com.app.wkzx.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.app.wkzx.R;
import com.app.wkzx.base.BaseFragment;
import com.app.wkzx.bean.CourseDetailsBean;
import com.app.wkzx.ui.activity.CurriculumVideoPlaying;
import com.app.wkzx.ui.adapter.CourseCatalogueAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class CourseCatalogueFragment extends BaseFragment implements CourseCatalogueAdapter.CourseActionListener {

    @BindView(R.id.rv_Course_Catalogue)
    RecyclerView rvCourseCatalogue;
    Unbinder binder;

    /**
     * Set in onAttach only if the host implements CurriculumVideoPlaying; it stays null otherwise,
     * and both play callbacks then do nothing.
     */
    private CurriculumVideoPlaying videoPlaying;
    private CourseCatalogueAdapter adapter;
    private CourseCatalogueFragment self;

    @Override
    protected int getLayoutResID() {
        return R.layout.course_categories;
    }

    /**
     * Creates the adapter on first use so the host can reach it before the view exists; initView
     * then reuses the same instance rather than replacing it.
     */
    public CourseCatalogueAdapter getAdapter() {
        if (adapter == null) {
            adapter = new CourseCatalogueAdapter(R.layout.course_catalogue_item, null);
        }
        return adapter;
    }

    public void refreshSelected(int section) {
        // Needs the adapter to exist already; notifyDataSetChanged rebinds every row so each one
        // reflects the new play mode.
        adapter.setPlayVideoMode(section);
        adapter.notifyDataSetChanged();
    }

    /**
     * 设置课程目录数据源
     */
    public void setCourseList(List<CourseDetailsBean.DataBean.CourseBean> courseList) {
        // An empty or null list returns without touching the adapter, so whatever it showed before
        // stays.
        if (courseList == null || courseList.isEmpty()) {
            return;
        }
        for (CourseDetailsBean.DataBean.CourseBean course : courseList) {
            ArrayList<CourseDetailsBean.DataBean.CourseBean.ChapterBean> chapter = course.getChapter();
            if (chapter == null || chapter.isEmpty()) {
                continue;
            }
            for (CourseDetailsBean.DataBean.CourseBean.ChapterBean c : chapter) {
                ArrayList<CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean> list = c.getList();
                if (list == null || list.isEmpty()) continue;
                for (CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean listBean : list) {
                    // Any lesson flagged free opens both its chapter and its course, and flags are
                    // only set to true here, never cleared. Example: if only chapter 2 of a course
                    // holds a lesson with is_free "1", the course and chapter 2 are unfolded and
                    // chapter 1 keeps its prior flag. getIs_free must not return null, because
                    // equals is called on it.
                    if (listBean.getIs_free().equals("1")) {
                        course.setUnfold(true);
                        c.setUnfold(true);
                    }
                }
            }
        }
        adapter.setNewData(courseList);
    }

    @Override
    public void onPlayClick(int sectionPosition, int chapterPosition, int itemChildPosition) {
        if (videoPlaying != null) {
            videoPlaying.playSection(sectionPosition, chapterPosition, itemChildPosition);
        }
    }

    @Override
    public void onChapterSelected(String url, String title, int sectionPosition, int chapterPosition, int itemPosition) {
        if (videoPlaying != null) {
            videoPlaying.playLocalVideo(title, url, sectionPosition, chapterPosition, itemPosition);
        }
    }

    @Override
    protected void initView() {
        if (adapter == null) {
            adapter = new CourseCatalogueAdapter(R.layout.course_catalogue_item, null);
        }
        ((SimpleItemAnimator) rvCourseCatalogue.getItemAnimator()).setSupportsChangeAnimations(false);
        rvCourseCatalogue.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvCourseCatalogue.setAdapter(adapter);
        adapter.setListener(this);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tv_Title) {
                    // The adapter parameter hides the field, hence the qualified name; position
                    // indexes the course list given to setNewData.
                    if (CourseCatalogueFragment.this.adapter.getData().get(position).isUnfold()) {
                        CourseCatalogueFragment.this.adapter.getData().get(position).setUnfold(false);
                    } else {
                        CourseCatalogueFragment.this.adapter.getData().get(position).setUnfold(true);
                    }
                    CourseCatalogueFragment.this.adapter.notifyItemChanged(position);
                }
            }
        });
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof CurriculumVideoPlaying) {
            videoPlaying = (CurriculumVideoPlaying) context;
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        binder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binder.unbind();
    }

}
