/*
 * Shows the user's collected questions as a paged list, driven by CollectionPresenter through the
 * CollectingView callbacks. initView asks for page 1 and builds the adapter with a custom empty
 * view and a load-more footer; each scroll to the end of the list requests the next page.
 * showCollections appends every page it receives, and showLoading ends load-more. Tapping a row
 * opens ExamTopicsActivity for that row's exam.
 */
package com.app.wkzx.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.app.wkzx.R;
import com.app.wkzx.base.BaseFragment;
import com.app.wkzx.bean.CollectingBean;
import com.app.wkzx.presenter.CollectPresenter;
import com.app.wkzx.presenter.CollectionPresenter;
import com.app.wkzx.ui.activity.ExamTopicsActivity;
import com.app.wkzx.ui.adapter.CollectingAdapter;
import com.app.wkzx.ui.custom_view.LoadMoreFooterView;
import com.app.wkzx.view.CollectingView;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class CollectQuestionFragment extends BaseFragment implements CollectingView {

    @BindView(R.id.rv_Collect)
    RecyclerView rvCollect;
    Unbinder binder;
    private CollectingAdapter adapter;
    private CollectPresenter presenter;
    /**
     * Page number of the latest request; it starts at 1 and only grows, by one step per load-more.
     */
    private int page = 1;

    @Override
    public void showCollections(List<CollectingBean.DataBean.ListBean> list) {
        // Only a reply to a load-more request finds the footer loading; clearing that state lets
        // the next scroll to the end fire again.
        if (adapter.isLoading()) {
            adapter.loadMoreComplete();
        }
        adapter.addData(list);
    }

    @Override
    public void showLoading() {
        // Puts the footer into its end state, which stops further load-more callbacks for this
        // adapter.
        if (adapter.isLoadMoreEnable()) {
            adapter.loadMoreEnd();
        }
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.collect;
    }

    @Override
    protected void initView() {
        presenter = new CollectionPresenter(this);
        // The reply lands in showCollections, which uses adapter, so it has to arrive after the
        // adapter below is assigned.
        presenter.requestCollections(page, "", getActivity());
        adapter = new CollectingAdapter(R.layout.collect_question_item, null);
        rvCollect.setLayoutManager(new LinearLayoutManager(getActivity()));
        View view = getLayoutInflater().inflate(R.layout.default_layout, null);
        ImageView imgIcon = view.findViewById(R.id.img_Icon);
        TextView tvTip = view.findViewById(R.id.tv_Tip);
        imgIcon.setImageResource(R.mipmap.collect_default_icon);
        tvTip.setText("还没有相关收藏哦，快去看看吧~");
        adapter.setEmptyView(view);
        rvCollect.setAdapter(adapter);
        adapter.setLoadMoreView(new LoadMoreFooterView());
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Example: after the first page, the first scroll to the end sets page to 2 and
                // requests it, and the next one requests page 3.
                page++;
                adapter.setEnableLoadMore(true);
                presenter.requestCollections(page, "", getActivity());
            }
        }, rvCollect);

        adapter.setOnItemClickListener((adapter1, view1, position) -> {
            Intent intent = new Intent(getActivity(), ExamTopicsActivity.class);
            intent.putExtra("tag", "复习");
            intent.putExtra("exam_id", adapter.getData().get(position).getExam_id());
            startActivity(intent);
        });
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
        presenter.onDestroy();
    }
}
