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
import com.app.wkzx.bean.QuestionListBean;
import com.app.wkzx.presenter.QuestionListPresenter;
import com.app.wkzx.presenter.VideoDownloadView;
import com.app.wkzx.ui.activity.WebActivity;
import com.app.wkzx.ui.adapter.QuestionAdapter;
import com.app.wkzx.view.QuestionListView;

import java.util.List;

/**
 * One tab of HelpFeedbackActivity: the frequently asked questions of the problem type given in the
 * "id" argument, page by page. A question opens in WebActivity the same way as the quick-access
 * list of the host screen.
 */
public class QuestionFragment extends BaseFragment implements QuestionListView {

    private RecyclerView rvQuestion;
    private QuestionAdapter adapter;
    private VideoDownloadView presenter;
    private String typeId;
    private int page = 1;

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_question;
    }

    @Override
    protected void initView() {
        // The views are looked up in onViewCreated, once the layout is attached to this fragment.
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        typeId = getArguments() != null ? getArguments().getString("id") : null;
        presenter = new QuestionListPresenter(this);
        rvQuestion = view.findViewById(R.id.rv_Question);
        rvQuestion.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new QuestionAdapter(R.layout.item_question, null);
        adapter.setEmptyView(R.layout.default_layout, rvQuestion);
        rvQuestion.setAdapter(adapter);
        adapter.setOnLoadMoreListener(() -> {
            page = page + 1;
            presenter.downloadVideo(page, typeId, getActivity());
        }, rvQuestion);
        adapter.setOnItemClickListener((baseAdapter, v, position) -> {
            Intent intent = new Intent(getActivity(), WebActivity.class);
            intent.putExtra("tag", "问题与反馈");
            intent.putExtra("title", adapter.getData().get(position).getProblem_name());
            intent.putExtra("content", adapter.getData().get(position).getContent());
            startActivity(intent);
        });
        presenter.downloadVideo(page, typeId, getActivity());
    }

    @Override
    public void showQuestions(List<QuestionListBean.DataBean.ListBean> questions) {
        if (adapter.isLoading()) {
            adapter.loadMoreComplete();
        }
        adapter.addData(questions);
    }

    /**
     * Sent after the last page has been shown, so no further page is asked for.
     */
    @Override
    public void showEmpty() {
        adapter.loadMoreEnd();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.onDestroy();
        }
    }
}
