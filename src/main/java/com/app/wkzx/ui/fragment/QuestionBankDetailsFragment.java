/*
 * Shows a paged list of exam papers for one subject, classroom and type taken from the fragment
 * arguments. initView loads page 1 through PaperListPresenter, and each scroll to the end requests
 * the next page. Replies arrive through showPapers, which appends rows, and showEmpty, which ends
 * paging. reloadPapers switches the subject and restarts from page 1 with an empty list. Tapping a
 * row's start button opens ExamTopicsActivity unless the hosting QuestionBankDetailsActivity
 * reports the course as unpaid.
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
import com.app.wkzx.bean.ExaminationPaperListBean;
import com.app.wkzx.presenter.PaperListCallback;
import com.app.wkzx.presenter.PaperListPresenter;
import com.app.wkzx.ui.activity.ExamTopicsActivity;
import com.app.wkzx.ui.activity.QuestionBankDetailsActivity;
import com.app.wkzx.ui.adapter.QuestionBankDetailsAdapter;
import com.app.wkzx.ui.custom_view.LoadMoreFooterView;
import com.app.wkzx.utils.ToastUtils2;
import com.app.wkzx.view.ExamPaperView;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class QuestionBankDetailsFragment extends BaseFragment implements ExamPaperView {
    @BindView(R.id.rv_QuestionBankDetails)
    RecyclerView rvQuestionBankDetails;
    Unbinder unbinder;
    private String classroomId;
    private String subjectId;
    private QuestionBankDetailsAdapter adapter;
    private PaperListCallback presenter;
    /**
     * One-based page counter: it rises before each load-more request and returns to 1 in
     * reloadPapers.
     */
    private int pageIndex=1;
    private String typeId;
    private String title;

    @Override
    protected int getLayoutResID() {
        return R.layout.question_bank_details_list;
    }

    @Override
    protected void initView() {
        // Arguments must be supplied when the fragment is created; getArguments returns null
        // otherwise, and reading title from it would throw.
        Bundle arguments = getArguments();
        title = arguments.getString("title");
        classroomId = arguments.getString("classroom_id");
        subjectId = arguments.getString("subject_id");
        typeId = arguments.getString("type_id");
        presenter = new PaperListPresenter(this);
        adapter = new QuestionBankDetailsAdapter(R.layout.question_bank_details_item, null);
        rvQuestionBankDetails.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The empty layout shows whenever the adapter holds no rows, for example before page 1
        // arrives or right after reloadPapers clears the list.
        adapter.setEmptyView(R.layout.default_layout, rvQuestionBankDetails);
        rvQuestionBankDetails.setAdapter(adapter);
        adapter.setLoadMoreView(new LoadMoreFooterView());
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The counter rises first, so the first scroll to the end requests page 2, the
                // next one page 3, and so on.
                pageIndex++;
                adapter.setEnableLoadMore(true);
                presenter.loadPapers(pageIndex, subjectId, classroomId, typeId,getActivity());
            }
        }, rvQuestionBankDetails);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId()==R.id.tv_Begin){
                    // The payment check applies only under QuestionBankDetailsActivity; any other
                    // host goes straight to the exam.
                    if (getActivity() instanceof QuestionBankDetailsActivity){
                        QuestionBankDetailsActivity activity= (QuestionBankDetailsActivity) getActivity();
                        if (activity==null)return;
                        // A pay status of 0 stops the start with a toast.
                        if (activity.getPayStatus()==0){
                            ToastUtils2.show("未购买，请先购买");
                            return;
                        }
                    }
                    Intent intent=new Intent(getActivity(), ExamTopicsActivity.class);
                    // Uses the fragment's adapter field, because the listener parameter of the
                    // same name shadows it.
                    intent.putExtra("exam_id",((ExaminationPaperListBean) QuestionBankDetailsFragment.this.adapter.getData().get(position)).getId());
                    intent.putExtra("title",title);
                    intent.putExtra("classroom_id",classroomId);
                    startActivity(intent);
                }
            }
        });
        presenter.loadPapers(pageIndex, subjectId, classroomId, typeId,getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder= ButterKnife.bind(this,view);
        return view;
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        presenter.onDestroy();
    }



    @Override
    public void showEmpty() {
        // Marks paging as finished so the footer stops asking for more pages.
        if (adapter.isLoadMoreEnable()){
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void showPapers(List<ExaminationPaperListBean> examinationPaperListBeans) {
        // Ending the load-more state before appending lets the next scroll to the end request
        // another page.
        if (adapter.isLoading()) {
            adapter.loadMoreComplete();
        }
        // addData appends, so pages pile up in order; only reloadPapers clears them.
        adapter.addData(examinationPaperListBeans);
    }

    public void reloadPapers(String subjectId) {
        this.subjectId = subjectId;
        pageIndex = 1;
        // The old rows are cleared first so the new subject's page 1 is not appended below the
        // previous subject's papers.
        adapter.setNewData(null);
        presenter.loadPapers(pageIndex, subjectId, classroomId, typeId,getActivity());
    }
}
