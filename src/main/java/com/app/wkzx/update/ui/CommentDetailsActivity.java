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
import com.bumptech.glide.load.r.d.l;
import com.bumptech.glide.load.r.d.n;
import com.bumptech.glide.load.r.f.c_2;
import com.bumptech.glide.q.h_2;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.j_2;

import java.util.ArrayList;
import java.util.List;

public class CommentDetailsActivity extends BaseActivity implements CommentContract.CommentView {

    private static final String LIST_BEAN_KEY = "list_bean";
    private QuestionEntity.DataBean.ListBean question;
    private CommentDetailsAdapter adapter;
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
    private int page = 1;

    private void initHeader() {
        comments = new ArrayList<>();
        adapter = new CommentDetailsAdapter(comments);
        View view = LayoutInflater.from(this).inflate(R.layout.adapter_header_comment, null);
        adapter.addHeaderView(view);
        ImageView imageView = (ImageView) view.findViewById(R.id.iv_header);
        com.bumptech.glide.c_2.D(mContext)
                .a(question.getAvatar())
                .E1(c_2.n())
                .k(new h_2().P0(new l(),new n()))
                .j1(imageView);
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
        refreshLayout.N();
        if (comment.getData() != null && comment.getData().getList() != null && comment.getData().getList().size() > 0) {
            comments.addAll(comment.getData().getList());
            adapter.notifyDataSetChanged();
        } else {
            refreshLayout.I(false);
        }
    }

    @Override
    public void showCommentError(String error) {
        editText.setText("");
        hideKeyboard();
        page = 1;
        comments.clear();
        refreshLayout.I(true);
        presenter.getCommentList(questionId, String.valueOf(page), "", CommentDetailsActivity.this);
    }

    protected void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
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
        question = (QuestionEntity.DataBean.ListBean) getIntent().getSerializableExtra(LIST_BEAN_KEY);
        questionId = question.getId();
        presenter.getCommentList(questionId, String.valueOf(page), "", CommentDetailsActivity.this);
        initHeader();
        refreshLayout.Y(false);
        //上拉加载
        refreshLayout.e0(new com.scwang.smartrefresh.layout.c.b() {
            @Override
            public void n(@NonNull j_2 layout) {
                page++;
                presenter.getCommentList(questionId, String.valueOf(page), "", CommentDetailsActivity.this);
            }
        });

        tvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = editText.getText().toString();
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
