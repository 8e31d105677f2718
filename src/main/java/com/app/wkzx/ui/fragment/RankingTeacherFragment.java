/*
 * Shows a paged teacher list. onViewCreated reads the arguments, builds the presenter and adapter,
 * and asks for page 1; each scroll to the list end raises page and asks again through loadPage.
 * The presenter answers through showRankings, which appends a page, or through showEmpty, which
 * ends paging. adapter is cleared in onDestroyView, so answers that arrive after the view is gone
 * are dropped, and the presenter is released in onDestroy.
 */
package com.app.wkzx.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.wkzx.R;
import com.app.wkzx.base.BaseFragment;
import com.app.wkzx.bean.RankingTeacherBean;
import com.app.wkzx.presenter.TeacherPresenter2;
import com.app.wkzx.presenter.TeacherRankingPresenterImpl;
import com.app.wkzx.ui.activity.TeacherIntroduceActivity;
import com.app.wkzx.ui.adapter.TeacherAdapter;
import com.app.wkzx.view.RankingTeacherView;

import java.util.List;

/**
 * Teachers of one subject (int argument "subject_id"), page by page: the teacher ranking, or, when
 * the "tag" argument is "关注的老师", the teachers the user follows. A row opens the teacher's page.
 */
public class RankingTeacherFragment extends BaseFragment implements RankingTeacherView {

    private RecyclerView rvTeacher;
    private TeacherAdapter adapter;
    private TeacherPresenter2 presenter;
    private boolean followed;
    private int subjectId;
    /**
     * Page asked for most recently; it starts at 1 and is raised before each further request, so
     * the second request asks for 2.
     */
    private int page = 1;

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_ranking_teacher;
    }

    @Override
    protected void initView() {
        // The views are looked up in onViewCreated, once the layout is attached to this fragment.
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        // Bundle.getInt yields 0 when the key is absent, and 0 is also used when there are no
        // arguments at all.
        subjectId = args != null ? args.getInt("subject_id") : 0;
        // The literal comes first, so a missing tag gives false instead of a NullPointerException.
        followed = args != null && "关注的老师".equals(args.getString("tag"));
        presenter = new TeacherRankingPresenterImpl(this);
        rvTeacher = view.findViewById(R.id.rv_Teacher);
        rvTeacher.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new TeacherAdapter(R.layout.item_ranking_teacher, null);
        adapter.setEmptyView(R.layout.default_layout, rvTeacher);
        rvTeacher.setAdapter(adapter);
        adapter.setOnLoadMoreListener(() -> {
            page = page + 1;
            loadPage();
        }, rvTeacher);
        adapter.setOnItemClickListener((baseAdapter, v, position) -> {
            Intent intent = new Intent(getActivity(), TeacherIntroduceActivity.class);
            intent.putExtra("teacher_id", adapter.getData().get(position).getId());
            startActivity(intent);
        });
        loadPage();
    }

    private void loadPage() {
        // followed picks loadRankingPage, otherwise loadTeacherRanking; both calls take the same
        // page, subject and activity.
        if (followed) {
            presenter.loadRankingPage(page, subjectId, getActivity());
        } else {
            presenter.loadTeacherRanking(page, subjectId, getActivity());
        }
    }

    @Override
    public void showRankings(List<RankingTeacherBean.DataBean.ListBean> teachers) {
        if (adapter == null) {
            return;
        }
        // While a load-more request is pending, the footer stays in its loading state; completing
        // it lets the next scroll to the end fire again. Page 1 arrives with no load pending, so
        // it is only appended.
        if (adapter.isLoading()) {
            adapter.loadMoreComplete();
        }
        adapter.addData(teachers);
    }

    /**
     * Sent after the last page has been shown.
     */
    @Override
    public void showEmpty() {
        if (adapter != null) {
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        adapter = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // presenter is still null if the view was never created.
        if (presenter != null) {
            presenter.onDestroy();
        }
    }
}
