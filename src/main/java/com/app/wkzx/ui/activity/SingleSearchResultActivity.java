/*
 * Shows paged search results for one category in a single list, taking the category label, the
 * starting keyword and a subject id from the launching Intent. initView maps the label to a
 * number, builds the matching adapter with its layout manager, empty view, load-more footer and
 * item click, then requests page 1 through the search presenter. Further pages come from the
 * load-more listener and a fresh query from the keyboard's search action, and the SearchResultView
 * methods append each delivered page to the active adapter. pageIndex and keyword are shared by
 * the first request, every load-more and every new search, so together they decide which page of
 * which query goes out.
 */
package com.app.wkzx.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.wkzx.R;
import com.app.wkzx.base.BaseActivity;
import com.app.wkzx.bean.GoodsBean;
import com.app.wkzx.bean.SearchArticleListBean;
import com.app.wkzx.bean.SearchCourseListBean;
import com.app.wkzx.bean.SearchExamBean;
import com.app.wkzx.bean.SearchTeacherBean;
import com.app.wkzx.presenter.SearchPresenter2;
import com.app.wkzx.presenter.SearchRequests;
import com.app.wkzx.ui.adapter.SearchCurriculumAdapter;
import com.app.wkzx.ui.adapter.SearchGoodsAdapter;
import com.app.wkzx.ui.adapter.SearchInformationAdapter;
import com.app.wkzx.ui.adapter.SearchNewAdapter;
import com.app.wkzx.ui.adapter.SearchTeacherAdapter;
import com.app.wkzx.ui.custom_view.LoadMoreFooterView;
import com.app.wkzx.view.SearchResultView;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class SingleSearchResultActivity extends BaseActivity implements SearchResultView {

    @BindView(R.id.et_Search_Content)
    EditText etSearchContent;
    @BindView(R.id.tv_Cancel)
    TextView tvCancel;
    @BindView(R.id.rv_Search_Result)
    RecyclerView rvSearchResult;
    /**
     * Created at the start of initView and told about teardown in onDestroy; every search request
     * in this class goes through it.
     */
    private SearchRequests searchPresenter;
    /**
     * Page number for the next request: 1 for the first load and again after each keyboard search,
     * raised by one before each load-more, so the pages run 1, 2, 3 and so on.
     */
    private int pageIndex = 1;
    /**
     * Keyword of the search currently shown. Load-more pages use it, so they stay on that query.
     */
    private String keyword;
    /**
     * Only the adapter matching the Intent's type is created, and the type never changes, so the
     * others stay null for the life of the activity; that is why showSearchEmpty and showLoading
     * check each one.
     */
    private SearchNewAdapter articleAdapter;
    private SearchCurriculumAdapter courseAdapter;
    private SearchInformationAdapter informationAdapter;
    private SearchTeacherAdapter teacherAdapter;
    private SearchGoodsAdapter goodsAdapter;

    @Override
    public int getLayoutResID() {
        return R.layout.single_search_result;
    }

    @Override
    public void showArticleResults(List<SearchArticleListBean.DataBean.ArticleListBean.ListBean> list) {
        // If a load-more is pending its footer is reset first, then the page is appended below
        // what is shown; after a keyboard search the list was emptied, so page 1 starts it afresh.
        // Expects articleAdapter to exist, which holds only for the 资讯 type.
        if (articleAdapter.isLoading()) {
            articleAdapter.loadMoreComplete();
        }
        articleAdapter.addData(list);

    }

    @Override
    public void showCourseResults(List<SearchCourseListBean.DataBean.CourseListBean.ListBean> list) {
        // Same flow as showArticleResults for course pages; courseAdapter exists only when the
        // type was 课程.
        if (courseAdapter.isLoading()) {
            courseAdapter.loadMoreComplete();
        }
        courseAdapter.addData(list);
    }

    @Override
    public void showExamResults(List<SearchExamBean.DataBean.ExamListBean.ListBean> list) {
        // Exam pages go to informationAdapter, which exists only for the 题库 type.
        if (informationAdapter.isLoading()) {
            informationAdapter.loadMoreComplete();
        }
        informationAdapter.addData(list);

    }

    @Override
    public void showTeacherResults(List<SearchTeacherBean.DataBean.TeacherListBean.ListBean> list) {
        // Teacher pages fill the two-column grid built only for the 老师 type.
        if (teacherAdapter.isLoading()) {
            teacherAdapter.loadMoreComplete();
        }
        teacherAdapter.addData(list);

    }

    @Override
    public void showGoodsResults(List<GoodsBean.DataBean.ListBean> list) {
        // Goods pages go to goodsAdapter, built only for the 教材 type.
        if (goodsAdapter.isLoading()) {
            goodsAdapter.loadMoreComplete();
        }
        goodsAdapter.addData(list);

    }

    @Override
    public void showSearchEmpty() {
        // Clears whichever adapter exists; setNewData with null leaves it with an empty list, so
        // its empty view is shown.
        if (articleAdapter != null)
            articleAdapter.setNewData(null);
        if (courseAdapter != null)
            courseAdapter.setNewData(null);
        if (informationAdapter != null)
            informationAdapter.setNewData(null);
        if (teacherAdapter != null)
            teacherAdapter.setNewData(null);
        if (goodsAdapter != null)
            goodsAdapter.setNewData(null);
    }

    @Override
    public void showLoading() {
        // Puts the load-more footer of the created adapter into its end state when load-more is
        // on; when no adapter was built, as for 直播 or an unknown type, nothing happens.
        if (articleAdapter != null && articleAdapter.isLoadMoreEnable()) {
            articleAdapter.loadMoreEnd();
        }
        if (courseAdapter != null && courseAdapter.isLoadMoreEnable()) {
            courseAdapter.loadMoreEnd();
        }
        if (informationAdapter != null && informationAdapter.isLoadMoreEnable()) {
            informationAdapter.loadMoreEnd();
        }
        if (teacherAdapter != null && teacherAdapter.isLoadMoreEnable()) {
            teacherAdapter.loadMoreEnd();
        }
        if (goodsAdapter != null && goodsAdapter.isLoadMoreEnable()) {
            goodsAdapter.loadMoreEnd();
        }
    }

    @Override
    public void initView() {
        // The presenter must exist before the switch below, because each branch sends its first
        // request from there.
        searchPresenter = new SearchPresenter2(this);
        final Intent intent = getIntent();
        final String stringExtra = intent.getStringExtra("type");
        final String stringExtra1 = intent.getStringExtra("keyword");
        // The passed keyword is shown in the field with the cursor at its end, and the field's
        // text, not the raw extra, becomes the first query.
        etSearchContent.setText(stringExtra1);
        etSearchContent.setSelection(etSearchContent.getText().length());
        keyword = etSearchContent.getText().toString();
        final String subjectId = intent.getStringExtra("subject_id");
        // The type label picks the branch below: 资讯 0, 课程 1, 题库 2, 直播 3, 老师 4, 教材 5, anything else
        // -1.
        int num = 0;
        switch (stringExtra) {
            case "资讯":
                num = 0;
                break;
            case "课程":
                num = 1;
                break;
            case "题库":
                num = 2;
                break;
            case "直播":
                num = 3;
                break;
            case "老师":
                num = 4;
                break;
            case "教材":
                num = 5;
                break;
            default:
                num = -1;
                break;
        }
        // Each branch sets the layout manager and empty view, attaches the adapter, registers the
        // load-more listener against this list and then requests page 1; for 3 or -1 no adapter is
        // built and no request is sent.
        switch (num) {
            case 0:
                articleAdapter = new SearchNewAdapter(R.layout.item_new_type, null);
                rvSearchResult.setLayoutManager(new LinearLayoutManager(this));
                articleAdapter.setEmptyView(R.layout.default_layout, rvSearchResult);
                rvSearchResult.setAdapter(articleAdapter);
                // The custom footer replaces the adapter's default load-more view, and the
                // listener below runs when the list reaches that footer.
                articleAdapter.setLoadMoreView(new LoadMoreFooterView());
                articleAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                    @Override
                    public void onLoadMoreRequested() {
                        // The counter rises before the request, so after page 1 the first
                        // load-more asks for page 2, the next for page 3.
                        pageIndex++;
                        articleAdapter.setEnableLoadMore(true);
                        // The query is the keyword of the last search, so a keyword edited
                        // without pressing search is not used for the next page.
                        searchPresenter.requestSearch(subjectId, "article", pageIndex, keyword, SingleSearchResultActivity.this);
                    }
                }, rvSearchResult);
                articleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Intent intent = new Intent(SingleSearchResultActivity.this, NewDetailsActivity.class);
                        // Passes the clicked row's article id to the detail screen; the cast
                        // matches the item type this adapter receives.
                        intent.putExtra("article_id", ((SearchArticleListBean.DataBean.ArticleListBean.ListBean) adapter.getData().get(position)).getId());
                        startActivity(intent);
                    }
                });

                // First page, with pageIndex still 1.
                searchPresenter.requestSearch(subjectId, "article", pageIndex, keyword, SingleSearchResultActivity.this);
                break;
            case 1:
                courseAdapter = new SearchCurriculumAdapter(R.layout.recommended_item, null);
                rvSearchResult.setLayoutManager(new LinearLayoutManager(this));
                courseAdapter.setEmptyView(R.layout.default_layout, rvSearchResult);
                rvSearchResult.setAdapter(courseAdapter);
                courseAdapter.setLoadMoreView(new LoadMoreFooterView());
                courseAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                    @Override
                    public void onLoadMoreRequested() {
                        pageIndex++;
                        courseAdapter.setEnableLoadMore(true);
                        searchPresenter.requestSearch(subjectId, "course", pageIndex, keyword, SingleSearchResultActivity.this);
                    }
                }, rvSearchResult);
                courseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Opens the course through ComboDetailActivity's own intent factory, using
                        // the clicked row's id.
                        startActivity(ComboDetailActivity.newIntent(SingleSearchResultActivity.this, ((SearchCourseListBean.DataBean.CourseListBean.ListBean) courseAdapter.getData().get(position)).getId()));
                    }
                });
                searchPresenter.requestSearch(subjectId, "course", pageIndex, keyword, SingleSearchResultActivity.this);
                break;
            case 2:
                informationAdapter = new SearchInformationAdapter(R.layout.information_item, null);
                rvSearchResult.setLayoutManager(new LinearLayoutManager(this));
                informationAdapter.setEmptyView(R.layout.default_layout, rvSearchResult);
                rvSearchResult.setAdapter(informationAdapter);
                informationAdapter.setLoadMoreView(new LoadMoreFooterView());
                informationAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                    @Override
                    public void onLoadMoreRequested() {
                        pageIndex++;
                        informationAdapter.setEnableLoadMore(true);
                        searchPresenter.requestSearch(subjectId, "exam", pageIndex, keyword, SingleSearchResultActivity.this);
                    }
                }, rvSearchResult);
                informationAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Intent intent = new Intent(SingleSearchResultActivity.this, QuestionBankDetailsActivity.class);
                        // The exam row's id is sent under classroom_id, together with the subject
                        // id from the launching Intent.
                        intent.putExtra("classroom_id", ((SearchExamBean.DataBean.ExamListBean.ListBean) informationAdapter.getData().get(position)).getId());
                        intent.putExtra("subject_id", subjectId);
                        startActivity(intent);
                    }
                });
                searchPresenter.requestSearch(subjectId, "exam", pageIndex, keyword, SingleSearchResultActivity.this);
                break;
            case 3:
                break;
            case 4:
                teacherAdapter = new SearchTeacherAdapter(R.layout.teacher_item, null);
                // Teachers alone are laid out in two columns; every other type uses a vertical
                // list.
                rvSearchResult.setLayoutManager(new GridLayoutManager(this, 2));
                teacherAdapter.setEmptyView(R.layout.default_layout, rvSearchResult);
                rvSearchResult.setAdapter(teacherAdapter);
                teacherAdapter.setLoadMoreView(new LoadMoreFooterView());
                teacherAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                    @Override
                    public void onLoadMoreRequested() {
                        pageIndex++;
                        teacherAdapter.setEnableLoadMore(true);
                        searchPresenter.requestSearch(subjectId, "teacher", pageIndex, keyword, SingleSearchResultActivity.this);
                    }
                }, rvSearchResult);
                teacherAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Intent intent = new Intent(SingleSearchResultActivity.this, TeacherIntroduceActivity.class);
                        // Passes the clicked teacher's id to the introduction screen.
                        intent.putExtra("teacher_id", ((SearchTeacherBean.DataBean.TeacherListBean.ListBean) adapter.getData().get(position)).getId());
                        startActivity(intent);
                    }
                });
                searchPresenter.requestSearch(subjectId, "teacher", pageIndex, keyword, SingleSearchResultActivity.this);
                break;
            case 5:
                goodsAdapter = new SearchGoodsAdapter(R.layout.book_store_item, null);
                rvSearchResult.setLayoutManager(new LinearLayoutManager(this));
                goodsAdapter.setEmptyView(R.layout.default_layout, rvSearchResult);
                rvSearchResult.setAdapter(goodsAdapter);
                goodsAdapter.setLoadMoreView(new LoadMoreFooterView());
                goodsAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                    @Override
                    public void onLoadMoreRequested() {
                        pageIndex++;
                        goodsAdapter.setEnableLoadMore(true);
                        searchPresenter.requestSearch(subjectId, "goods", pageIndex, keyword, SingleSearchResultActivity.this);
                    }
                }, rvSearchResult);
                goodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                    }
                });
                searchPresenter.requestSearch(subjectId, "goods", pageIndex, keyword, SingleSearchResultActivity.this);

                break;
        }
        // The keyboard's search action starts a new query in the same category: page back to 1,
        // keyword read from the field, list cleared, page 1 requested. Any other editor action
        // returns false so its default handling still runs.
        etSearchContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    pageIndex = 1;
                    keyword = etSearchContent.getText().toString();
                    int num = 0;
                    // The label is mapped again because num in initView is reassigned, so it is
                    // not effectively final and this listener cannot capture it.
                    switch (stringExtra) {
                        case "资讯":
                            num = 0;
                            break;
                        case "课程":
                            num = 1;
                            break;
                        case "题库":
                            num = 2;
                            break;
                        case "直播":
                            num = 3;
                            break;
                        case "老师":
                            num = 4;
                            break;
                        case "教材":
                            num = 5;
                            break;
                        default:
                            num = -1;
                    }
                    switch (num) {
                        case 0:
                            // Clearing before the request makes the arriving page land in an empty
                            // list instead of below the previous query's results.
                            articleAdapter.setNewData(null);
                            searchPresenter.requestSearch(subjectId, "article", pageIndex, keyword, SingleSearchResultActivity.this);
                            break;
                        case 1:
                            courseAdapter.setNewData(null);
                            searchPresenter.requestSearch(subjectId, "course", pageIndex, keyword, SingleSearchResultActivity.this);
                            break;
                        case 2:
                            informationAdapter.setNewData(null);
                            searchPresenter.requestSearch(subjectId, "exam", pageIndex, keyword, SingleSearchResultActivity.this);
                            break;
                        case 3:
                            break;
                        case 4:
                            teacherAdapter.setNewData(null);
                            searchPresenter.requestSearch(subjectId, "teacher", pageIndex, keyword, SingleSearchResultActivity.this);
                            break;
                        case 5:
                            goodsAdapter.setNewData(null);
                            searchPresenter.requestSearch(subjectId, "goods", pageIndex, keyword, SingleSearchResultActivity.this);
                            break;
                    }
                    // Returning true marks the search action as handled.
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the cancel button's click handler to this activity.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.tv_Cancel)
    public void onViewClicked() {
        // Cancel only closes this screen.
        finish();
    }

    @Override
    protected void onDestroy() {
        // Tells the presenter that the screen is going away before the base class runs its own
        // teardown.
        searchPresenter.onDestroy();
        super.onDestroy();
    }
}
