/*
 * Lists the user's courses page by page and turns a tap on a row's cb_Select control into a single
 * selection, then opens AddPlanActivity with type 0. initView creates the presenter and adapter,
 * wires the load-more and child-click listeners, then requests page 1. The presenter replies
 * through showCurriculums, which appends rows, or through showEmpty, which stops paging.
 * onDestroyView releases the view binding and the presenter together.
 */
package com.app.wkzx.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.app.wkzx.R;
import com.app.wkzx.base.BaseFragment;
import com.app.wkzx.bean.MyCurriculumBean;
import com.app.wkzx.presenter.CourseDownloadView;
import com.app.wkzx.presenter.MyCurriculumPresenter;
import com.app.wkzx.ui.activity.AddPlanActivity;
import com.app.wkzx.ui.adapter.MyCoursesPlanAdapter;
import com.app.wkzx.view.MyCurriculumView;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class MyCoursesPlanFragment extends BaseFragment implements MyCurriculumView {
    @BindView(R.id.rv_Plan)
    RecyclerView rvPlan;
    Unbinder binding;

    private MyCoursesPlanAdapter adapter;
    private CourseDownloadView presenter;

    private int page = 1;

    /**
     * Held statically, so getInstance hands back the same fragment each time and its page field
     * outlives any single view.
     */
    private static MyCoursesPlanFragment instance;

    public static MyCoursesPlanFragment getInstance() {
        if (null == instance) {
            instance = new MyCoursesPlanFragment();
        }
        return instance;
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.plan;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = super.onCreateView(inflater, container, savedInstanceState);
        binding = ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding.unbind();
        presenter.onDestroy();
    }

    @Override
    public void showEmpty() {
        // Tells the adapter that no further page exists, so it stops asking for more; this is
        // skipped while load-more is disabled.
        if (adapter.isLoadMoreEnable()) {
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void showCurriculums(List<MyCurriculumBean.DataBean.ListBean> list) {
        // A page fetched by load-more first clears the loading state, so the next scroll to the
        // end can fire again; addData appends, so page 2 rows follow page 1 rows.
        if (adapter.isLoading()) {
            adapter.loadMoreComplete();
        }
        adapter.addData(list);
    }

    @Override
    protected void initView() {

        presenter = new MyCurriculumPresenter(this);

        adapter = new MyCoursesPlanAdapter(R.layout.my_courses_plan_item, null);
        rvPlan.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Inflated without a parent, so the root's layout parameters are dropped; the adapter
        // shows this view while its list is empty.
        View view = getLayoutInflater().inflate(R.layout.default_layout, null);
        ImageView imgIcon = view.findViewById(R.id.img_Icon);
        TextView tvTip = view.findViewById(R.id.tv_Tip);

        imgIcon.setImageResource(R.mipmap.curriculum_default_icon);
        tvTip.setText("还没有相关课程哦~");
        adapter.setEmptyView(view);

        rvPlan.setAdapter(adapter);

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Incremented before the request: after page 1, the first scroll to the end asks
                // for page 2 and the next for page 3.
                page += 1;
                adapter.setEnableLoadMore(true);
                presenter.downloadCourse(page, "effective", getActivity());
            }
        }, rvPlan);

        //给子条目设置点击
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                //处理子条目点击事件
                switch (view.getId()) {
                    case R.id.cb_Select:
                        // Single selection: tapping position 2 of 4 rows leaves row 2 true and
                        // rows 0, 1 and 3 false.
                        for (int i = 0; i < MyCoursesPlanFragment.this.adapter.getData().size(); i++) {
                            if (i == position) {
                                MyCoursesPlanFragment.this.adapter.getData().get(i).setSelect(true);
                            } else {
                                MyCoursesPlanFragment.this.adapter.getData().get(i).setSelect(false);
                            }
                        }
                        MyCoursesPlanFragment.this.adapter.notifyDataSetChanged();

                        Intent intent = new Intent(getActivity(), AddPlanActivity.class);
                        intent.putExtra("name", MyCoursesPlanFragment.this.adapter.getData().get(position).getClassroom_name());
                        intent.putExtra("extra_type", 0);
                        intent.putExtra("extra_id", MyCoursesPlanFragment.this.adapter.getData().get(position).getClassroom_id());
                        // An AddPlanActivity already in the task is reused with this intent, and
                        // the activities above it are cleared.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startActivity(intent);
                        break;
                }
            }
        });

        // Restarts paging, since the shared instance may still hold a higher page from an earlier
        // view.
        page = 1;
        presenter.downloadCourse(page, "effective", getActivity());
    }
}
