/*
 * Lists question-bank entries for one subject in a RecyclerView that supports pull-to-refresh and
 * load-more, fetched page by page from a remote endpoint. initView builds the adapter and its
 * empty view, wires the refresh and load-more listeners, and starts the first load. Refresh clears
 * the list and reloads page 1, while load-more requests page + 1. Both go through loadPage, whose
 * callback appends items and updates page from the server's pagination. Tapping an item opens
 * QuestionBankDetailsActivity with the item id and the same subject id.
 */
package com.app.wkzx.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.wkzx.R;
import com.app.wkzx.base.BaseActivity;
import com.app.wkzx.bean.InformationBean;
import com.app.onlinecourse.callback.DataCallback;
import com.app.wkzx.ui.adapter.QuestionBankAdapter;
import com.app.wkzx.utils.ToastUtils3;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.google.gson.Gson;

public class SecretPapersActivity extends BaseActivity {
    private static final String SUBJECT_ID_KEY = "subject_id";
    private QuestionBankAdapter questionBankAdapter;
    @BindView(R.id.rv_secret_papers_list)
    RecyclerView rvQuestionBank;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    private String subjectId;
    private String keyword;
    /**
     * The last page number the server confirmed. Only loadPage's success path and the refresh
     * listener change it, so a failed load-more asks for the same next page again.
     */
    private int page = 1;

    /**
     * Entry point for callers. str becomes the subject id that initView reads back from the
     * intent.
     */
    public static void start(Context context, String str) {
        Intent intent = new Intent(context, SecretPapersActivity.class);
        intent.putExtra("subject_id", str);
        context.startActivity(intent);
    }

    /**
     * i is the page to request. z marks a fresh load, either the first load or a refresh, which
     * removes the footer and re-enables load-more. The request is tagged with this class's simple
     * name so requests can be grouped and cancelled by that tag.
     */
    public void loadPage(int i, final boolean z) {
        com.lzy.okgo.OkGo.<String>get("https://api.app.example/mv1/class-room/exam").tag(this.mContext.getClass().getSimpleName()).params("subject_id", this.subjectId).params("page", i).execute(new DataCallback(this.mContext) {
            @Override
            public void onDataError(String str) {
                // Both indicators are stopped whatever started the request, then the error text is
                // shown.
                SecretPapersActivity.this.mSmartRefreshLayout.finishRefresh();
                SecretPapersActivity.this.mSmartRefreshLayout.finishLoadMore();
                ToastUtils3.show(str);
            }

            @Override
            public void onDataSuccess(String str) {
                try {
                    InformationBean informationBean = (InformationBean) new Gson().fromJson(str, InformationBean.class);
                    // The indicators stop before the emptiness check, so even a missing or empty
                    // list ends the spinner.
                    SecretPapersActivity.this.mSmartRefreshLayout.finishRefresh();
                    SecretPapersActivity.this.mSmartRefreshLayout.finishLoadMore();
                    if (z) {
                        SecretPapersActivity.this.questionBankAdapter.removeAllFooterView();
                        SecretPapersActivity.this.mSmartRefreshLayout.setEnableLoadMore(true);
                    }
                    // A null bean, null data or empty list adds nothing and leaves page unchanged.
                    // After a refresh has cleared the data, the adapter then shows its empty view.
                    if (informationBean == null || informationBean.getData() == null || informationBean.getData().getList().size() <= 0) {
                        return;
                    }
                    SecretPapersActivity.this.questionBankAdapter.addData(informationBean.getData().getList());
                    // page comes from the server's reply and is not incremented locally. A
                    // non-numeric value throws and is caught below, after the items were already
                    // added. Example: a reply with page "3" and pageCount 3 sets page to 3 and
                    // disables load-more.
                    SecretPapersActivity.this.page = Integer.parseInt(informationBean.getData().getPagination().getPage());
                    if (SecretPapersActivity.this.page == informationBean.getData().getPagination().getPageCount()) {
                        SecretPapersActivity.this.mSmartRefreshLayout.setEnableLoadMore(false);
                    }
                    SecretPapersActivity.this.questionBankAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void initView() {
        this.subjectId = getIntent().getStringExtra("subject_id");
        // The adapter starts with no data; items arrive only through loadPage.
        this.questionBankAdapter = new QuestionBankAdapter(R.layout.question_bank_item, null);
        View inflate = getLayoutInflater().inflate(R.layout.new_default_layout, null);
        final ImageView imageView = (ImageView) inflate.findViewById(R.id.iv_default_img);
        final TextView textView = (TextView) inflate.findViewById(R.id.tv_default_tips_1);
        final TextView textView2 = (TextView) inflate.findViewById(R.id.tv_default_tips_2);
        // 8 is View.GONE, so only the first tip line shows in the empty view.
        textView2.setVisibility(8);
        imageView.setImageResource(R.mipmap.topic_default_icon);
        textView.setText("暂无题库信息");
        this.questionBankAdapter.setEmptyView(inflate);
        this.rvQuestionBank.setLayoutManager(new LinearLayoutManager(this));
        this.rvQuestionBank.setAdapter(this.questionBankAdapter);
        this.questionBankAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                Intent intent = new Intent(SecretPapersActivity.this.mContext, QuestionBankDetailsActivity.class);
                // The clicked item's id is sent as classroom_id, together with this screen's
                // subject id.
                intent.putExtra("classroom_id", ((InformationBean.DataBean.ListBean) SecretPapersActivity.this.questionBankAdapter.getData().get(i)).getId());
                intent.putExtra("subject_id", SecretPapersActivity.this.subjectId);
                SecretPapersActivity.this.startActivity(intent);
            }
        });
        this.mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // The list is cleared before the request, so page 1's items are never appended after
            // stale ones, and the empty view can show while loading.
            this.questionBankAdapter.getData().clear();
            this.questionBankAdapter.notifyDataSetChanged();
            this.page = 1;
            loadPage(1, true);
        });
        // Load-more asks for the page after the last one received. Passing false keeps the
        // existing items and footer.
        this.mSmartRefreshLayout.setOnLoadMoreListener(refreshLayout -> loadPage(this.page + 1, false));
        // The first load uses page, which is still 1 at this point.
        loadPage(this.page, true);
    }

    @OnClick({R.id.img_Back})
    public void onViewClicked(View view) {
        // Only the back image is wired to this handler, so the id check serves as a guard.
        if (view.getId() != R.id.img_Back) {
            return;
        }
        finish();
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_secret_papers;
    }
}
