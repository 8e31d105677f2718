/*
 * Shows one question and its comments, pages further comments in, and sends new ones through
 * AnswerPresenter, which calls back through the CommentContract.CommentView methods. initView
 * reads the question from the intent, requests page 1, builds the header and list, turns off
 * pull-to-refresh and wires load-more and send. showComment appends each page and turns off
 * load-more at the first empty page. showCommentError clears the input, hides the keyboard and
 * reloads from page 1.
 */
package com.app.wkzx.update.ui;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.wkzx.R;
import com.app.wkzx.base.BaseActivity;
import com.app.wkzx.contract.CommentContract;
import com.app.wkzx.presenter2.AnswerPresenter;
import com.app.wkzx.update.adapter.CommentDetailsAdapter;
import com.app.wkzx.update.entity.CommentEntity;
import com.app.wkzx.update.entity.QuestionEntity;
import com.app.wkzx.utils.StringUtils;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class CommentDetailsActivity extends BaseActivity implements CommentContract.CommentView {

    /**
     * Must match between start4, which writes the extra, and initView, which reads it back as a
     * Serializable.
     */
    private static final String LIST_BEAN_KEY = "list_bean";
    private QuestionEntity.DataBean.ListBean question;
    private CommentDetailsAdapter adapter;
    /**
     * The same list instance is handed to the adapter, so addAll and clear on it followed by a
     * notify update the rows directly.
     */
    private List<CommentEntity.DataBean.ListBean> comments;
    private AnswerPresenter presenter;
    @BindView(R.id.rv_course_question)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.et_question)
    EditText editText;
    @BindView(R.id.tv_send)
    TextView tvSend;
    private String questionId;
    /**
     * One-based page number sent as a string; load-more increments it, and showCommentError resets
     * it to 1.
     */
    private int page = 1;

    /**
     * Creates the comment list and adapter, so it must run before any showComment or
     * showCommentError call reaches them. The question's avatar is drawn in the header,
     * center-cropped and then cropped to a circle, with a cross-fade.
     */
    private void initHeader() {
        comments = new ArrayList<>();
        adapter = new CommentDetailsAdapter(comments);
        View view = LayoutInflater.from(this).inflate(R.layout.adapter_header_comment, null);
        adapter.addHeaderView(view);
        ImageView imageView = (ImageView) view.findViewById(R.id.iv_header);
        com.bumptech.glide.Glide.with(mContext)
                .load(question.getAvatar())
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(new RequestOptions().transform(new CenterCrop(),new CircleCrop()))
                .into(imageView);
        ((TextView) view.findViewById(R.id.tv_name)).setText(question.getUserName());
        ((TextView) view.findViewById(R.id.tv_answer_content)).setText(question.getContent());
        ((TextView) view.findViewById(R.id.tv_date)).setText(question.getCreated_at());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    public static void start4(Context context, QuestionEntity.DataBean.ListBean questionEntity) {
        Intent starter = new Intent(context, CommentDetailsActivity.class);
        starter.putExtra(LIST_BEAN_KEY, questionEntity);
        context.startActivity(starter);
    }

    @Override
    public void showComment(CommentEntity comment) {
        refreshLayout.finishLoadMore();
        if (comment.getData() != null && comment.getData().getList() != null && comment.getData().getList().size() > 0) {
            comments.addAll(comment.getData().getList());
            adapter.notifyDataSetChanged();
        } else {
            refreshLayout.setEnableLoadMore(false);
        }
    }

    @Override
    public void showCommentError(String error) {
        editText.setText("");
        hideKeyboard();
        page = 1;
        comments.clear();
        refreshLayout.setEnableLoadMore(true);
        presenter.getCommentList(questionId, String.valueOf(page), "", CommentDetailsActivity.this);
    }

    protected void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // peekDecorView returns null if the window has no decor yet, so the hide request is sent
        // only when a token exists.
        View view = getWindow().peekDecorView();
        if (view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_comment_details;
    }

    @Override
    public void initView() {
        presenter = new AnswerPresenter(this);
        // The question extra must be present, because its id is read straight away and every later
        // request uses questionId.
        question = (QuestionEntity.DataBean.ListBean) getIntent().getSerializableExtra(LIST_BEAN_KEY);
        questionId = question.getId();
        // Page 1 is requested before initHeader creates the list and adapter that showComment
        // writes to.
        presenter.getCommentList(questionId, String.valueOf(page), "", CommentDetailsActivity.this);
        initHeader();
        refreshLayout.setEnableRefresh(false);
        //上拉加载
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
                // The page advances before the request, so page 2 is the first load-more request.
                page++;
                presenter.getCommentList(questionId, String.valueOf(page), "", CommentDetailsActivity.this);
            }
        });

        tvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = editText.getText().toString();
                // Blank input sends nothing; the field is cleared only in showCommentError.
                if (!StringUtils.isEmpty(content)) {
                    presenter.sendComment(questionId, content, CommentDetailsActivity.this);
                }
            }
        });
    }

    @OnClick({R.id.img_Back})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.img_Back:
                finish();
                break;
        }
    }

}
