/*
 * Lists a teacher's live sessions page by page and opens the live screen for a tapped entry.
 * newInstance stores the teacher id, and initView builds the adapter and list and registers the
 * load-more and child-click handlers before it requests page 1. The presenter delivers pages to
 * showLiveList, which appends them and closes any pending load, and it calls showLoading, which
 * ends load-more while that is enabled. The presenter is released only when the fragment itself is
 * destroyed.
 */
package com.app.wkzx.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.app.wkzx.R;
import com.app.wkzx.base.BaseFragment;
import com.app.wkzx.bean.LiveListBean;
import com.app.wkzx.presenter.LiveListLoader;
import com.app.wkzx.presenter.LivePresenter;
import com.app.wkzx.ui.activity.LiveActivity;
import com.app.wkzx.ui.adapter.TeacherIntroduceLiveAdapter;
import com.app.wkzx.view.LiveListView;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class TeacherIntroduceLiveFragment extends BaseFragment implements LiveListView {

    @BindView(R.id.rv_Teacher_Introduce_List)
    RecyclerView rvTeacherIntroduceList;
    Unbinder unbinder;
    private LiveListLoader presenter;

    private TeacherIntroduceLiveAdapter adapter;

    /**
     * Page number for loadLiveList. It starts at 1 and goes up by one for each load-more request.
     */
    private int page = 1;

    public static TeacherIntroduceLiveFragment newInstance(String teacherId) {
        Bundle args = new Bundle();
        args.putString("teacher_id", teacherId);

        TeacherIntroduceLiveFragment fragment = new TeacherIntroduceLiveFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showLoading() {
        if (adapter.isLoadMoreEnable()) {
            // Called with no argument, loadMoreEnd ends paging but keeps the end footer visible.
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void showLiveList(List<LiveListBean.DataBean.ListBean> liveListBeans) {
        // The first page arrives with no load-more pending, so it is only appended, while later
        // pages also clear the loading footer.
        if (adapter.isLoading()) {
            adapter.loadMoreComplete();
        }
        adapter.addData(liveListBeans);
    }

    @Override
    protected void initView() {
        String teacherId = getArguments().getString("teacher_id");
        presenter = new LivePresenter(this);
        adapter = new TeacherIntroduceLiveAdapter(R.layout.live_item, null);
        rvTeacherIntroduceList.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter.setEmptyView(R.layout.default_layout, rvTeacherIntroduceList);
        rvTeacherIntroduceList.setAdapter(adapter);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Example: the initial request is page 1, so the first load-more asks for page 2
                // and the next for page 3.
                page = page + 1;
                adapter.setEnableLoadMore(true);
                presenter.loadLiveList(page, teacherId,getActivity());
            }
        }, rvTeacherIntroduceList);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_Audition:
                        Intent intent = new Intent(getActivity(), LiveActivity.class);
                        // The child-click position indexes the adapter's data, and that row's id
                        // is sent as classroom_id.
                        intent.putExtra("classroom_id", TeacherIntroduceLiveFragment.this.adapter.getData().get(position).getId());
                        startActivity(intent);
                        break;
                }

            }
        });
        // This request comes last, so the adapter and listeners already exist when the first page
        // is delivered.
        presenter.loadLiveList(page, teacherId, getActivity());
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
        // The presenter is released here rather than in onDestroyView, so it survives a view
        // teardown as long as the fragment does.
        presenter.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.teacher_introduce_list;
    }
}
