/*
 * Shows one category of search results in a paged RecyclerView. The "type" argument picks which of
 * five adapters is built, along with its layout manager, its tap target and the type string sent
 * to the presenter. The presenter is given this fragment as its SearchView, and result pages come
 * back through the show methods, which append to that adapter. Paging state lives in page, keyword
 * and subjectId. initView loads the first page, each load-more request bumps page before asking,
 * and search() clears the list and restarts at page 1. At most one adapter exists per instance, so
 * the shared methods check each one for null.
 */
package com.app.wkzx.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.app.wkzx.R;
import com.app.wkzx.base.BaseFragment;
import com.app.wkzx.bean.GoodsBean;
import com.app.wkzx.bean.SearchArticleListBean;
import com.app.wkzx.bean.SearchCourseListBean;
import com.app.wkzx.bean.SearchExamBean;
import com.app.wkzx.bean.SearchTeacherBean;
import com.app.wkzx.view.SearchView;
import com.app.wkzx.presenter.SearchResultPresenter;
import com.app.wkzx.presenter.SearchPresenter;
import com.app.wkzx.ui.activity.ComboDetailActivity;
import com.app.wkzx.ui.activity.NewDetailsActivity;
import com.app.wkzx.ui.activity.QuestionBankDetailsActivity;
import com.app.wkzx.ui.activity.TeacherIntroduceActivity;
import com.app.wkzx.ui.adapter.SearchCurriculumAdapter;
import com.app.wkzx.ui.adapter.SearchGoodsAdapter;
import com.app.wkzx.ui.adapter.SearchInformationAdapter;
import com.app.wkzx.ui.adapter.SearchNewAdapter;
import com.app.wkzx.ui.adapter.SearchTeacherAdapter;
import com.app.wkzx.ui.custom_view.LoadMoreFooterView;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class SearchResultListFragment extends BaseFragment implements SearchView {

    /**
     * Assigned by ButterKnife in onCreateView. The unbind in onDestroyView sets it back to null.
     */
    @BindView(R.id.rv_Result)
    RecyclerView rvResult;
    /**
     * Kept from onCreateView so that onDestroyView can release the binding.
     */
    Unbinder unbinder;

    /**
     * Created in initView with this fragment as its view. The first page, every load-more and
     * every new search all go through loadSearchResults.
     */
    private SearchResultPresenter presenter;

    /**
     * Only the case in initView that matches the type argument creates one of these five adapters.
     * The others stay null for the life of the fragment.
     */
    private SearchNewAdapter articleAdapter;
    private SearchCurriculumAdapter courseAdapter;
    private SearchInformationAdapter examAdapter;
    private SearchTeacherAdapter teacherAdapter;
    private SearchGoodsAdapter goodsAdapter;

    /**
     * Page number of the last request, starting at 1. Load-more increments it before requesting
     * and search() resets it. For example, after two load-more calls page is 3, and after a search
     * the next load-more asks for page 2.
     */
    private int page = 1;
    /**
     * Read once from the arguments. search() does not change it, so every request for this
     * instance uses the same subject.
     */
    private String subjectId;
    /**
     * Starts from the arguments and is replaced by search(). The load-more listeners read this
     * field, so later pages follow the newest keyword.
     */
    private String keyword;

    @Override
    public void showExams(List<SearchExamBean.DataBean.ExamListBean.ListBean> dataBeans) {
        // When this page answers a load-more, loadMoreComplete ends the footer's loading state
        // before the items are appended. A first page arrives with no load in progress and is
        // simply appended to the empty list. There is no null check, so the exam case must have
        // been set up in initView.
        if (examAdapter.isLoading()) {
            examAdapter.loadMoreComplete();
        }
        examAdapter.addData(dataBeans);
    }

    @Override
    public void showArticles(List<SearchArticleListBean.DataBean.ArticleListBean.ListBean> dataBeans) {
        // Same finish-then-append order as showExams, for the article list set up by the article
        // case.
        if (articleAdapter.isLoading()) {
            articleAdapter.loadMoreComplete();
        }
        articleAdapter.addData(dataBeans);
    }

    @Override
    public void showGoods(List<GoodsBean.DataBean.ListBean> dataBeans) {
        // Same finish-then-append order, for the goods list.
        if (goodsAdapter.isLoading()) {
            goodsAdapter.loadMoreComplete();
        }
        goodsAdapter.addData(dataBeans);
    }

    @Override
    public void showCourses(List<SearchCourseListBean.DataBean.CourseListBean.ListBean> dataBeans) {
        // Same finish-then-append order, for the course list.
        if (courseAdapter.isLoading()) {
            courseAdapter.loadMoreComplete();
        }
        courseAdapter.addData(dataBeans);
    }

    @Override
    public void showTeachers(List<SearchTeacherBean.DataBean.TeacherListBean.ListBean> dataBeans) {
        // Same finish-then-append order, for the teacher grid.
        if (teacherAdapter.isLoading()) {
            teacherAdapter.loadMoreComplete();
        }
        teacherAdapter.addData(dataBeans);
    }

    @Override
    public void showNoResult() {
        // Setting null data empties whichever adapter exists, so the empty view registered in
        // initView can show. The null checks are needed because only one adapter was built.
        if (articleAdapter != null) {
            articleAdapter.setNewData(null);
        }
        if (courseAdapter != null) {
            courseAdapter.setNewData(null);
        }
        if (examAdapter != null) {
            examAdapter.setNewData(null);
        }
        if (teacherAdapter != null) {
            teacherAdapter.setNewData(null);
        }
        if (goodsAdapter != null) {
            goodsAdapter.setNewData(null);
        }
    }

    @Override
    public void showNoMore() {
        // loadMoreEnd is applied only to an existing adapter that has load-more enabled. A list
        // whose load-more is off is left untouched.
        if (articleAdapter != null && articleAdapter.isLoadMoreEnable()) {
            articleAdapter.loadMoreEnd();
        }
        if (courseAdapter != null && courseAdapter.isLoadMoreEnable()) {
            courseAdapter.loadMoreEnd();
        }
        if (examAdapter != null && examAdapter.isLoadMoreEnable()) {
            examAdapter.loadMoreEnd();
        }
        if (teacherAdapter != null && teacherAdapter.isLoadMoreEnable()) {
            teacherAdapter.loadMoreEnd();
        }
        if (goodsAdapter != null && goodsAdapter.isLoadMoreEnable()) {
            goodsAdapter.loadMoreEnd();
        }
    }

    public void search(String type, String keyword) {
        // Starts a fresh query. The lists are cleared first so the first page's addData does not
        // land after old results. Then page returns to 1 and the keyword is stored for later
        // load-more calls. The type is passed to the presenter as given, with page 1 sent
        // literally.
        if (articleAdapter != null) {
            articleAdapter.setNewData(null);
        }
        if (courseAdapter != null) {
            courseAdapter.setNewData(null);
        }
        if (examAdapter != null) {
            examAdapter.setNewData(null);
        }
        if (teacherAdapter != null) {
            teacherAdapter.setNewData(null);
        }
        if (goodsAdapter != null) {
            goodsAdapter.setNewData(null);
        }
        page = 1;
        this.keyword = keyword;
        presenter.loadSearchResults(subjectId, type, 1, keyword, getActivity());
    }

    @Override
    protected void initView() {
        presenter = new SearchPresenter(this);
        Bundle arguments = getArguments();
        // The empty-string default keeps null out of the switch, since a String switch on null
        // throws NullPointerException. An empty or unknown type matches no case, which leaves
        // rvResult without an adapter and sends no request.
        String type = arguments.getString("type", "");
        subjectId = arguments.getString("subject_id");
        keyword = arguments.getString("keyword");
        switch (type) {
            case "资讯":
                // Each case follows the same order: layout manager, empty view tied to rvResult,
                // adapter attached, load-more footer and listener, tap handler, then the first
                // page request.
                articleAdapter = new SearchNewAdapter(R.layout.item_new_type, null);
                rvResult.setLayoutManager(new LinearLayoutManager(getActivity()));
                // The empty view appears while the adapter holds no items, for example after
                // showNoResult or search() clears it.
                articleAdapter.setEmptyView(R.layout.default_layout, rvResult);
                rvResult.setAdapter(articleAdapter);
                articleAdapter.setLoadMoreView(new LoadMoreFooterView());
                articleAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                    @Override
                    public void onLoadMoreRequested() {
                        // page is incremented before the call so the request asks for the next
                        // page. The type string in each listener is fixed per case, not the one
                        // passed to search().
                        page++;
                        articleAdapter.setEnableLoadMore(true);
                        presenter.loadSearchResults(subjectId, "article", page, keyword, getActivity());
                    }
                }, rvResult);
                articleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Intent intent = new Intent(getActivity(), NewDetailsActivity.class);
                        // The listener's adapter parameter is raw, so the item must be cast to the
                        // article bean to read the id sent as "article_id".
                        intent.putExtra("article_id", ((SearchArticleListBean.DataBean.ArticleListBean.ListBean) adapter.getData().get(position)).getId());
                        startActivity(intent);
                    }
                });
                // First request. On a new instance page is still 1 here.
                presenter.loadSearchResults(subjectId, "article", page, keyword, getActivity());
                break;
            case "课程":
                courseAdapter = new SearchCurriculumAdapter(R.layout.recommended_item, null);
                rvResult.setLayoutManager(new LinearLayoutManager(getActivity()));
                courseAdapter.setEmptyView(R.layout.default_layout, rvResult);
                rvResult.setAdapter(courseAdapter);
                courseAdapter.setLoadMoreView(new LoadMoreFooterView());
                courseAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                    @Override
                    public void onLoadMoreRequested() {
                        page++;
                        courseAdapter.setEnableLoadMore(true);
                        presenter.loadSearchResults(subjectId, "course", page, keyword, getActivity());
                    }
                }, rvResult);
                courseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // courseAdapter is typed, so the item id is read without a cast and handed
                        // to ComboDetailActivity.newIntent.
                        startActivity(ComboDetailActivity.newIntent(getActivity(), courseAdapter.getData().get(position).getId()));
                    }
                });
                presenter.loadSearchResults(subjectId, "course", page, keyword, getActivity());
                break;
            case "题库":
                examAdapter = new SearchInformationAdapter(R.layout.information_item, null);
                rvResult.setLayoutManager(new LinearLayoutManager(getActivity()));
                examAdapter.setEmptyView(R.layout.default_layout, rvResult);
                rvResult.setAdapter(examAdapter);
                examAdapter.setLoadMoreView(new LoadMoreFooterView());
                examAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                    @Override
                    public void onLoadMoreRequested() {
                        page++;
                        examAdapter.setEnableLoadMore(true);
                        presenter.loadSearchResults(subjectId, "exam", page, keyword, getActivity());
                    }
                }, rvResult);
                examAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Intent intent = new Intent(getActivity(), QuestionBankDetailsActivity.class);
                        // The question-bank screen gets the item id under "classroom_id" plus this
                        // fragment's subject id.
                        intent.putExtra("classroom_id", examAdapter.getData().get(position).getId());
                        intent.putExtra("subject_id", subjectId);
                        startActivity(intent);
                    }
                });
                presenter.loadSearchResults(subjectId, "exam", page, keyword, getActivity());
                break;
            case "直播":
                // Live results have no list here
                break;
            case "老师":
                teacherAdapter = new SearchTeacherAdapter(R.layout.teacher_item, null);
                // Two-column grid. This is the only case that does not use a vertical list.
                rvResult.setLayoutManager(new GridLayoutManager(getActivity(), 2));
                teacherAdapter.setEmptyView(R.layout.default_layout, rvResult);
                rvResult.setAdapter(teacherAdapter);
                teacherAdapter.setLoadMoreView(new LoadMoreFooterView());
                teacherAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                    @Override
                    public void onLoadMoreRequested() {
                        page++;
                        teacherAdapter.setEnableLoadMore(true);
                        presenter.loadSearchResults(subjectId, "teacher", page, keyword, getActivity());
                    }
                }, rvResult);
                teacherAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Intent intent = new Intent(getActivity(), TeacherIntroduceActivity.class);
                        // Raw adapter again, so the item is cast to the teacher bean for the id
                        // sent as "teacher_id".
                        intent.putExtra("teacher_id", ((SearchTeacherBean.DataBean.TeacherListBean.ListBean) adapter.getData().get(position)).getId());
                        startActivity(intent);
                    }
                });
                presenter.loadSearchResults(subjectId, "teacher", page, keyword, getActivity());
                break;
            case "教材":
                goodsAdapter = new SearchGoodsAdapter(R.layout.book_store_item, null);
                rvResult.setLayoutManager(new LinearLayoutManager(getActivity()));
                goodsAdapter.setEmptyView(R.layout.default_layout, rvResult);
                rvResult.setAdapter(goodsAdapter);
                goodsAdapter.setLoadMoreView(new LoadMoreFooterView());
                goodsAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                    @Override
                    public void onLoadMoreRequested() {
                        page++;
                        goodsAdapter.setEnableLoadMore(true);
                        presenter.loadSearchResults(subjectId, "goods", page, keyword, getActivity());
                    }
                }, rvResult);
                goodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    }
                });
                presenter.loadSearchResults(subjectId, "goods", page, keyword, getActivity());
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view comes from the base class. ButterKnife then binds rvResult on it and returns
        // the Unbinder kept for onDestroyView.
        View onCreateView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, onCreateView);
        return onCreateView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the presenter when the fragment itself is destroyed. onDestroyView makes the
        // same call when only the view goes.
        presenter.onDestroy();
    }

    @Override
    protected int getLayoutResID() {
        // This layout must contain the rv_Result RecyclerView, or the binding fails.
        return R.layout.search_result_list;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets rvResult back to null, so the list must not be touched after this point.
        unbinder.unbind();
        presenter.onDestroy();
    }
}
