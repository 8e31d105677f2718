/*
 * Lists a teacher's audition courses, loads them page by page, and lets each entry expand or
 * collapse. newInstance stores the teacher id in the arguments, and initView reads it and asks the
 * presenter for page 1. Each load-more request raises page by one and asks for that page. The
 * presenter answers through showAuditionCourses, which appends the rows and ends the pending load,
 * or through showNoMore, which stops further loading. Tapping a title flips that row's unfold flag
 * and redraws it, and the adapter's course callback opens the video player.
 */
package com.app.wkzx.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.app.wkzx.R;
import com.app.wkzx.base.BaseFragment;
import com.app.wkzx.bean.AuditionCourseBean;
import com.app.wkzx.presenter.AuditionCoursePresenter;
import com.app.wkzx.presenter.DownloadView;
import com.app.wkzx.ui.activity.CurriculumVideoPlaying;
import com.app.wkzx.ui.adapter.TeacherIntroduceListenAdapter;
import com.app.wkzx.view.AuditionCourseView;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class TeacherIntroduceListenFragment extends BaseFragment implements AuditionCourseView, TeacherIntroduceListenAdapter.CourseListener{

    @BindView(R.id.rv_Teacher_Introduce_List)
    RecyclerView rvTeacherIntroduceList;
    Unbinder unbinder;
    private DownloadView presenter;

    private TeacherIntroduceListenAdapter adapter;
    /**
     * Page number sent to the presenter. It starts at 1 and only grows, by one for each load-more
     * request.
     */
    private int page = 1;

    public static TeacherIntroduceListenFragment newInstance(String teacherId) {
        Bundle args = new Bundle();
        args.putString("teacher_id", teacherId);

        TeacherIntroduceListenFragment fragment = new TeacherIntroduceListenFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showNoMore() {
        // The true argument ends load-more with the end footer hidden, so the list simply stops at
        // its last row.
        if (adapter.isLoadMoreEnable()) {
            adapter.loadMoreEnd(true);
        }
    }

    @Override
    public void showAuditionCourses(List<AuditionCourseBean.DataBean.ListBeanX> auditionCourses) {
        // Only a pending load-more is completed. The first page arrives with none pending, so it
        // is just appended, like every later page.
        if (adapter.isLoading()) {
            adapter.loadMoreComplete();
        }
        adapter.addData(auditionCourses);
    }

    @Override
    protected void initView() {
        // Arguments exist only when the fragment is created through newInstance. Without them
        // getArguments returns null and this line throws.
        String teacherId = getArguments().getString("teacher_id");
        presenter = new AuditionCoursePresenter(this);
        // This request is made before the adapter exists, and showAuditionCourses dereferences
        // adapter, so the response must arrive after initView has finished.
        presenter.downloadCourseFile(page, teacherId,getActivity());
        adapter = new TeacherIntroduceListenAdapter(R.layout.teacher_introduce_listen_item, null);
        rvTeacherIntroduceList.setLayoutManager(new LinearLayoutManager(getActivity()));
        ((SimpleItemAnimator)rvTeacherIntroduceList.getItemAnimator()).setSupportsChangeAnimations(false);
        adapter.setEmptyView(R.layout.default_layout, rvTeacherIntroduceList);
        rvTeacherIntroduceList.setAdapter(adapter);
        adapter.setCourseListener(this);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Example: after the initial page 1, the first scroll to the bottom requests page
                // 2 and the next requests page 3.
                page = page + 1;
                adapter.setEnableLoadMore(true);
                presenter.downloadCourseFile(page, teacherId, getActivity());
            }
        }, rvTeacherIntroduceList);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_Title:
                        // The outer class name is needed because the callback's own adapter
                        // parameter shadows the field. The cast holds because showAuditionCourses
                        // is the only code here that adds data, and it adds ListBeanX items only.
                        if (((AuditionCourseBean.DataBean.ListBeanX) TeacherIntroduceListenFragment.this.adapter.getData().get(position)).isUnfold()) {
                            ((AuditionCourseBean.DataBean.ListBeanX) TeacherIntroduceListenFragment.this.adapter.getData().get(position)).setUnfold(false);
                        } else {
                            ((AuditionCourseBean.DataBean.ListBeanX) TeacherIntroduceListenFragment.this.adapter.getData().get(position)).setUnfold(true);
                        }
                        // Redraws just the toggled row so its expanded or collapsed state is
                        // shown.
                        TeacherIntroduceListenFragment.this.adapter.notifyItemChanged(position);
                        break;
                }
            }
        });
    }

    @Override
    public void onChapterAudition(String classroomId, String chapterId, String sectionId, String quickPlay) {
        // Only the classroom id is passed to the player; chapterId, sectionId and quickPlay are
        // not passed on.
        Intent intent = new Intent(getActivity(), CurriculumVideoPlaying.class);
        intent.putExtra("classroom_id", classroomId);
        startActivity(intent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // onDestroyView has already called presenter.onDestroy when the view was torn down, so by
        // this point the presenter receives the call a second time.
        presenter.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The list field is cleared here, while the fragment and its page counter may live on.
        unbinder.unbind();
        presenter.onDestroy();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.teacher_introduce_list;
    }
}
