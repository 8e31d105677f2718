/*
 * Shows one of three paged, searchable lists chosen by the "type" intent extra: note records,
 * wrong questions or collected questions. initView creates the presenter and builds the adapter
 * for the chosen type, then requests page 1. Results come back through the NotesView callbacks
 * (showNotes, showWrongTopics, showCollections, showEmpty, showResult), which feed the adapter of
 * the current type. pageIndex and searchKey are shared between the first load, load-more and
 * search, so every request for the active list uses the same paging and filter state. Tapping a
 * row opens WebActivity with a URL built from the row's ids, the user token and a device marker.
 */
package com.app.wkzx.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.wkzx.R;
import com.app.wkzx.base.BaseActivity;
import com.app.wkzx.bean.CollectingBean;
import com.app.wkzx.bean.TakeNotesBean;
import com.app.wkzx.bean.WrongTopicBean;
import com.app.wkzx.view.NotesView;
import com.app.wkzx.presenter.CollectionView;
import com.app.wkzx.presenter.NotePresenter;
import com.app.wkzx.ui.adapter.CollectingAdapter;
import com.app.wkzx.ui.adapter.DoRecordItemAdapter;
import com.app.wkzx.ui.adapter.WrongTopicAdapter;
import com.app.wkzx.utils.AppUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class MyQuestionItemActivity extends BaseActivity implements NotesView {

    /**
     * Prefixes for the WebActivity URLs; callers append "q" (exam id), optionally "c" (row or note
     * id), "tk" (token from AppUtils.getToken()) and "device=Android".
     */
    private static final String QUESTION_PARSING_URL = "https://m.app.example/pages/children/question/children/Select?q=";
    private static final String WRONG_TOPIC_URL = "https://m.app.example/pages/children/question/children/SelectError?q=";
    private static final String COLLECTING_URL = "https://m.app.example/pages/children/question/children/SelectCollect?q=";

    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.btn_title)
    Button btnTitle;
    @BindView(R.id.toolbar_edit)
    TextView toolbarEdit;
    @BindView(R.id.txt_share)
    TextView txtShare;
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.title_toolbar)
    RelativeLayout titleToolbar;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.toolbar_view)
    View toolbarView;
    @BindView(R.id.et_Search)
    EditText etSearch;

    /**
     * Created in initView as a NotePresenter; all list requests and loadNoteDetail go through it,
     * and it is released in onDestroy.
     */
    private CollectionView presenter;
    /**
     * Only the adapter matching listType is ever created; the other two stay null, so any code
     * that touches an adapter must first branch on listType.
     */
    private DoRecordItemAdapter doRecordAdapter;
    private WrongTopicAdapter wrongQuestionAdapter;
    private CollectingAdapter collectingAdapter;


    // 0: notes, 1: wrong questions, 2: collections
    private int listType;

    /**
     * Page of the next request: 1 for the first load and after each search, incremented by each
     * load-more before the request is sent.
     */
    private int pageIndex = 1;
    /**
     * Null until the user first submits a search; it is then sent with every later page request so
     * load-more keeps the same filter.
     */
    private String searchKey;

    /**
     * Sets up the notes list: a vertical list with an empty-state layout, two per-row buttons and
     * load-more paging that requests the next notes page.
     */
    private void initDoRecordList(){
        doRecordAdapter = new DoRecordItemAdapter(R.layout.item_do_record,null);
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        recycleView.setAdapter(doRecordAdapter);
        doRecordAdapter.setEmptyView(R.layout.default_layout, recycleView);
        doRecordAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.txt_btn_a:
                        // Does not open a page directly; the presenter fetches the note detail and
                        // calls back showResult(noteId, examId), which builds the URL.
                        presenter.loadNoteDetail(((TakeNotesBean.DataBean.ListBean)adapter.getData().get(position)).getExam_id(),MyQuestionItemActivity.this);
                        break;
                    case R.id.txt_btn_b:
                        Intent intent = new Intent(MyQuestionItemActivity.this,WebActivity.class);
                        // Builds q from the nested exam's id and c from the row id. For example,
                        // exam id 12 and row id 34 give the prefix plus
                        // "12&c=34&tk=<token>&device=Android&isnalysis=true".
                        intent.putExtra("url", QUESTION_PARSING_URL+((TakeNotesBean.DataBean.ListBean)adapter.getData().get(position)).getExam().getId()+ "&c="+((TakeNotesBean.DataBean.ListBean)adapter.getData().get(position)).getId()
                                + "&tk="+ AppUtils.getToken()+"&device=Android&isnalysis=true");
                        startActivity(intent);
                        break;
                }
            }
        });
        doRecordAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Increments before the request, so after page 1 the first scroll to the end asks
                // for page 2, the next for page 3, and so on.
                pageIndex++;
                doRecordAdapter.setEnableLoadMore(true);
                presenter.loadNotes(pageIndex,searchKey,MyQuestionItemActivity.this);
            }
        },recycleView);
    }

    private void initWrongQuestionList(){

        wrongQuestionAdapter = new WrongTopicAdapter(R.layout.item_errors_and_collect,null);
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        recycleView.setAdapter(wrongQuestionAdapter);
        wrongQuestionAdapter.setEmptyView(R.layout.default_layout, recycleView);
        wrongQuestionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(MyQuestionItemActivity.this,WebActivity.class);
                // Same layout of parameters as the notes URL, but q is the row's exam_id (not a
                // nested exam object) and there is no isnalysis flag.
                intent.putExtra("url", WRONG_TOPIC_URL+((WrongTopicBean.DataBean.ListBean)adapter.getData().get(position)).getExam_id() + "&c=" +((WrongTopicBean.DataBean.ListBean)adapter.getData().get(position)).getId()
                        + "&tk="+ AppUtils.getToken()+"&device=Android");
                startActivity(intent);
            }
        });
        wrongQuestionAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageIndex++;
                wrongQuestionAdapter.setEnableLoadMore(true);
                presenter.loadWrongTopics(pageIndex,searchKey,MyQuestionItemActivity.this);
            }
        },recycleView);
    }


    private void initCollectingList(){
        collectingAdapter = new CollectingAdapter(R.layout.item_errors_and_collect,null);
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        recycleView.setAdapter(collectingAdapter);
        collectingAdapter.setEmptyView(R.layout.default_layout, recycleView);
        collectingAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(MyQuestionItemActivity.this,WebActivity.class);
                // Collections pass only the exam id as q; no c parameter is added.
                intent.putExtra("url", COLLECTING_URL+((CollectingBean.DataBean.ListBean)adapter.getData().get(position)).getExam_id() + "&tk="+ AppUtils.getToken()+"&device=Android");
                startActivity(intent);
            }
        });
        collectingAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageIndex++;
                collectingAdapter.setEnableLoadMore(true);
                presenter.loadCollections(pageIndex,searchKey,MyQuestionItemActivity.this);
            }
        },recycleView);
    }

    @Override
    public void showWrongTopics(List<WrongTopicBean.DataBean.ListBean> data) {
        // If a load-more is in progress, it is marked complete first so the footer resets before
        // the new rows are added.
        if(wrongQuestionAdapter.isLoading()){
            wrongQuestionAdapter.loadMoreComplete();
        }
        // addData appends, so each page lands after the rows already shown; a search clears the
        // list beforehand with setNewData(null).
        wrongQuestionAdapter.addData(data);
    }

    @Override
    public void showCollections(List<CollectingBean.DataBean.ListBean> data) {
        if(collectingAdapter.isLoading()){
            collectingAdapter.loadMoreComplete();
        }
        collectingAdapter.addData(data);
    }

    @Override
    public void showNotes(List<TakeNotesBean.DataBean.ListBean> data) {
        if(doRecordAdapter.isLoading()){
            doRecordAdapter.loadMoreComplete();
        }
        doRecordAdapter.addData(data);
    }

    @Override
    public void showEmpty() {
        // Called when a request yields no rows; for the active list it marks load-more as finished
        // so no further pages are requested.
        switch (listType){
            case 0:
                // loadMoreEnd is only called while load-more is enabled; otherwise the call is
                // skipped.
                if(doRecordAdapter.isLoadMoreEnable()){
                    doRecordAdapter.loadMoreEnd();
                }
                break;
            case 1:
                if(wrongQuestionAdapter.isLoadMoreEnable()){
                    wrongQuestionAdapter.loadMoreEnd();
                }
                break;
            case 2:
                if(collectingAdapter.isLoadMoreEnable()){
                    collectingAdapter.loadMoreEnd();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_myquestion_item;
    }

    @Override
    public void initView() {
        presenter = new NotePresenter(this);
        // 0 selects notes, 1 wrong questions and 2 collections; any other value builds no adapter
        // and sends no request.
        listType = getIntent().getIntExtra("type",0);
        // Hides the toolbar_view bound from the layout.
        toolbarView.setVisibility(View.GONE);
        switch (listType){
            case 0:
                initDoRecordList();
                presenter.loadNotes(pageIndex,searchKey,MyQuestionItemActivity.this);
                break;
            case 1:
                initWrongQuestionList();
                presenter.loadWrongTopics(pageIndex,searchKey,MyQuestionItemActivity.this);
                break;
            case 2:
                initCollectingList();
                presenter.loadCollections(pageIndex,searchKey,MyQuestionItemActivity.this);
                break;
        }
        // The divider is added once, after the chosen adapter is in place, and applies to
        // whichever list is shown.
        recycleView.addItemDecoration(new DividerItemDecoration(this,DividerItemDecoration.VERTICAL));
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action triggers a reload; other editor actions return
                // false and are left to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Restarting at page 1 and storing the new key together keeps later load-more
                    // requests in step with the new search.
                    pageIndex = 1;
                    searchKey = etSearch.getText().toString();
                    switch (listType){
                        case 0:
                            // Clears the current rows before the request, so the page-1 results
                            // appended by showNotes do not mix with the old list.
                            doRecordAdapter.setNewData(null);
                            presenter.loadNotes(pageIndex,searchKey,MyQuestionItemActivity.this);
                            break;
                        case 1:
                            wrongQuestionAdapter.setNewData(null);
                            presenter.loadWrongTopics(pageIndex,searchKey,MyQuestionItemActivity.this);
                            break;
                        case 2:
                            collectingAdapter.setNewData(null);
                            presenter.loadCollections(pageIndex,searchKey,MyQuestionItemActivity.this);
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
    protected void onDestroy() {
        // The presenter is released before the activity's own teardown.
        presenter.onDestroy();
        super.onDestroy();
    }

    /**
     * Callback from loadNoteDetail; builds the same URL shape as the parsing button, but without
     * the isnalysis flag.
     */
    @Override
    public void showResult(String noteId, String examId) {
        Intent intent = new Intent(this,WebActivity.class);
        intent.putExtra("url", QUESTION_PARSING_URL+examId + "&c=" +noteId
                + "&tk="+ AppUtils.getToken()+"&device=Android");
        startActivity(intent);
    }
}
