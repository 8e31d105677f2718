/*
 * Shows a two-column grid of courses of one type and loads them a page at a time through a
 * presenter. The presenter reports back through showCourses and showEmpty. initView reads the
 * default subject id from preferences and the type from the arguments, builds the adapter, then
 * requests page 1. Scrolling to the end requests the next page. refreshCourses restarts at page 1
 * with new subject and classify filters. Tapping a course opens the details screen with that
 * course's numeric id.
 */
package com.app.wkzx.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.app.wkzx.R;
import com.app.wkzx.base.BaseFragment;
import com.app.wkzx.bean.CourseListBean;
import com.app.wkzx.presenter.CourseListPresenter;
import com.app.wkzx.presenter.ShareView;
import com.app.wkzx.view.CourseListView;
import com.app.wkzx.ui.activity.CourseDetailsActivity;
import com.app.wkzx.ui.adapter.CourseListItemAdapter;
import com.app.wkzx.utils.AppUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class CourseListFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener, CourseListView {
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;

    private ShareView     presenter;
    private CourseListItemAdapter adapter;
    /**
     * Starts at 1. Load-more only ever increases it, and only refreshCourses resets it.
     */
    private int pageNum = 1;
    private int subjectId;
    private int classifyId;
    private int courseType;

    /**
     * Must run before any request, since showCourses and showEmpty use adapter. The adapter starts
     * with no data.
     */
    private void initRecycler() {
        adapter = new CourseListItemAdapter(R.layout.item_rlv_course_list, null);
        recycleView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recycleView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Incremented before the request, so after page 1 has loaded the next call asks
                // for page 2.
                pageNum++;
                adapter.setEnableLoadMore(true);
                presenter.requestCourseList(pageNum, courseType,subjectId,classifyId,getActivity());
            }
        }, recycleView);
    }

    /**
     * The "type" argument is read back with getArguments() in initView, so instances need to be
     * created here.
     */
    public static CourseListFragment newInstance(int param1) {
        CourseListFragment fragment = new CourseListFragment();
        Bundle args = new Bundle();
        args.putInt("type", param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        String stringPref = AppUtils.getStringPref("defaultSubjectId");
        // Integer.parseInt throws NumberFormatException if the stored preference is not a decimal
        // integer.
        subjectId = Integer.parseInt(stringPref);

        courseType = getArguments().getInt("type");
        presenter = new CourseListPresenter(this);
        initRecycler();
        presenter.requestCourseList(pageNum, courseType,subjectId,0,getActivity());
    }
    public void refreshCourses(int subjectId,int classifyId){
        this.subjectId = subjectId;
        this.classifyId = classifyId;
        pageNum = 1;
        // Old rows are cleared first because showCourses appends. Without this, results for the
        // new filter would land under the previous ones.
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
        presenter.requestCourseList(pageNum, courseType,subjectId,classifyId,getActivity());
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.frg_only_recycleview;
    }

    @Override
    public void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(getActivity(), CourseDetailsActivity.class);
        // The row's id is held as a string and parsed to an int for the extra, so a non-numeric id
        // throws here.
        CourseListBean.DataBean.ListBean listBean = (CourseListBean.DataBean.ListBean) adapter.getData().get(position);
        intent.putExtra("id", Integer.parseInt(listBean.getId()));
        startActivity(intent);
    }

    @Override
    public void showEmpty() {
        // Marks load-more as finished, so the adapter stops asking for further pages.
        if (adapter.isLoadMoreEnable()) {
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void showCourses(List<CourseListBean.DataBean.ListBean> list) {
        // Ends the load-more spinner before appending. addData adds the page after the rows
        // already shown.
        if (adapter.isLoading()) {
            adapter.loadMoreComplete();
        }
        adapter.addData(list);
    }
}
