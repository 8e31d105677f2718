/*
 * Shows a teacher's courses as a paged list, and a tap opens the combo detail screen. newInstance
 * puts the teacher id in the arguments. initView sends the page 1 request with that id, then
 * builds the adapter, and the load-more listener asks for later pages with the same id. Pages
 * arrive through showCurriculumList, which appends them, while showLoading ends the paging footer.
 */
package com.app.wkzx.ui.fragment;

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
import com.app.wkzx.bean.CurriculumBean;
import com.app.wkzx.view.CurriculumView;
import com.app.wkzx.presenter.CurriculumPresenter;
import com.app.wkzx.presenter.LiveRoomView;
import com.app.wkzx.ui.activity.ComboDetailActivity;
import com.app.wkzx.ui.adapter.TeacherIntroduceCurriculumAdapter;
import com.app.wkzx.ui.custom_view.LoadMoreFooterView;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class TeacherIntroduceCurriculumFragment extends BaseFragment implements CurriculumView {
    @BindView(R.id.rv_Teacher_Introduce_List)
    RecyclerView rvTeacherIntroduceList;
    Unbinder unbinder;

    private TeacherIntroduceCurriculumAdapter adapter;
    private LiveRoomView presenter;
    /**
     * Page number of the last request. initView sets it to 1 and each load-more increments it
     * before asking, so the second request is for page 2.
     */
    private int page = 1;

    public static TeacherIntroduceCurriculumFragment newInstance(String teacher_id) {
        Bundle bundle = new Bundle();
        bundle.putString("teacher_id", teacher_id);
        TeacherIntroduceCurriculumFragment fragment = new TeacherIntroduceCurriculumFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void showLoading() {
        // When load-more is enabled this calls loadMoreEnd, which puts the footer into its end
        // state.
        if (adapter.isLoadMoreEnable()) {
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void showCurriculumList(List<CurriculumBean.DataBean.ListBean> dataBeans) {
        // Ends an in-progress load-more, then appends the page after earlier items.
        if (adapter.isLoading()) {
            adapter.loadMoreComplete();
        }
        adapter.addData(dataBeans);
    }

    @Override
    protected void initView() {
        Bundle arguments = getArguments();
        String teacher_id = arguments.getString("teacher_id");
        presenter = new CurriculumPresenter(this);
        page = 1;
        // The page 1 request is sent before the adapter below is created. The literal 2 is passed
        // to joinLiveRoom unchanged on every request.
        presenter.joinLiveRoom(page, 2, teacher_id, getActivity());

        adapter = new TeacherIntroduceCurriculumAdapter(R.layout.teacher_introduce_curriculum_item, null);
        rvTeacherIntroduceList.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter.setEmptyView(R.layout.default_layout, rvTeacherIntroduceList);
        rvTeacherIntroduceList.setAdapter(adapter);
        adapter.setLoadMoreView(new LoadMoreFooterView());
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page++;
                adapter.setEnableLoadMore(true);
                presenter.joinLiveRoom(page, 2, teacher_id, getActivity());
            }
        }, rvTeacherIntroduceList);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The parameter named adapter shadows the field, so the field is reached through
                // TeacherIntroduceCurriculumFragment.this. The item's combo id, not its own id,
                // selects the detail screen.
                startActivity(ComboDetailActivity.newIntent(getActivity(),
                        ((CurriculumBean.DataBean.ListBean) TeacherIntroduceCurriculumFragment.this.adapter.getData().get(position)).getCombo_id()));
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View onCreateView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, onCreateView);
        return onCreateView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the presenter when the fragment is destroyed. onDestroyView makes the same
        // call.
        presenter.onDestroy();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.teacher_introduce_list;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // After unbind, rvTeacherIntroduceList is null and must not be used.
        presenter.onDestroy();
    }
}
