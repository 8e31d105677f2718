/*
 * Lets the user report an error in a question. It loads the error types through ExamTypePresenter
 * into a three-column grid where only one type can be chosen. On submit it sends a JSON body
 * naming the exam, the question, the optional type and the text. The presenter answers through
 * showExamTypes with the types and through onRefresh on success, and it is released in onDestroy.
 */
package com.app.wkzx.ui.activity;

import android.text.TextUtils;
import android.widget.EditText;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.wkzx.R;
import com.app.wkzx.base.BaseActivity;
import com.app.wkzx.bean.ExamTypeBean;
import com.app.wkzx.presenter.ExamTypeCallback;
import com.app.wkzx.presenter.ExamTypePresenter;
import com.app.wkzx.utils.ToastUtils2;
import com.app.wkzx.view.ExamTypeView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * Reports an error in one question (extras "exam_id", "question_id"), opened from
 * ExamTopicsActivity: the user picks one of the backend's error types and may describe it; the
 * report goes out as JSON to /mv1/feed-back/add-exam, and the screen closes once it is accepted.
 */
public class ErrorCorrectionActivity extends BaseActivity implements ExamTypeView {

    /**
     * Used both to load the types and to send the report, and released in onDestroy.
     */
    private ExamTypeCallback presenter;
    private BaseQuickAdapter<ExamTypeBean.DataBean, BaseViewHolder> typeAdapter;
    private EditText etContent;
    /**
     * Read once in initView. getStringExtra gives null when the extra is absent, and Gson then
     * writes the property as JSON null.
     */
    private String examId;
    private String questionId;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_error_correction;
    }

    @Override
    public void initView() {
        examId = getIntent().getStringExtra("exam_id");
        questionId = getIntent().getStringExtra("question_id");
        presenter = new ExamTypePresenter(this);
        etContent = findViewById(R.id.et_Content);
        findViewById(R.id.img_Back).setOnClickListener(v -> finish());
        RecyclerView rvType = findViewById(R.id.rv_Error_Type);
        rvType.setLayoutManager(new GridLayoutManager(this, 3));
        typeAdapter = new BaseQuickAdapter<ExamTypeBean.DataBean, BaseViewHolder>(R.layout.item_error_type) {
            @Override
            protected void convert(BaseViewHolder helper, ExamTypeBean.DataBean item) {
                helper.setText(R.id.tv_Name, item.getName());
                // The chosen type is drawn in subjectColor and all others in txt_666666. Colour is
                // the only mark of selection.
                helper.setTextColor(R.id.tv_Name, ContextCompat.getColor(mContext, item.isSelect() ? R.color.subjectColor : R.color.txt_666666));
            }
        };
        rvType.setAdapter(typeAdapter);
        // One type at a time: the tapped one is selected and every other cleared.
        typeAdapter.setOnItemClickListener((adapter, view, position) -> {
            for (int i = 0; i < typeAdapter.getData().size(); i++) {
                // Tapping the chosen type again keeps it chosen, so a choice can be changed but
                // not cleared.
                typeAdapter.getData().get(i).setSelect(i == position);
            }
            typeAdapter.notifyDataSetChanged();
        });
        findViewById(R.id.tv_Submit).setOnClickListener(v -> submit());
        presenter.loadExamTypes(this);
    }

    /**
     * Takes the last flagged type. The click handler keeps at most one flagged, so this is the
     * single choice or null.
     */
    private void submit() {
        ExamTypeBean.DataBean selected = null;
        for (ExamTypeBean.DataBean type : typeAdapter.getData()) {
            if (type.isSelect()) {
                selected = type;
            }
        }
        String content = etContent.getText().toString().trim();
        // Needs a type or some text. Because of the trim, text of spaces only counts as empty.
        if (selected == null && TextUtils.isEmpty(content)) {
            ToastUtils2.show("请选择纠错类型或填写内容");
            return;
        }
        JsonObject body = new JsonObject();
        body.addProperty("exam_id", examId);
        body.addProperty("question_id", questionId);
        // type_id is left out when no type is chosen, while content is always sent, possibly as an
        // empty string.
        if (selected != null) {
            body.addProperty("type_id", selected.getId());
        }
        body.addProperty("content", content);
        // Sends the body as a string. Success is reported back through onRefresh.
        presenter.loadExamTypeDetail(body.toString(), this);
    }

    @Override
    public void showExamTypes(List<ExamTypeBean.DataBean> types) {
        // Replaces the grid, taking each type's select flag as delivered.
        typeAdapter.setNewData(types);
    }

    /**
     * Deliberately empty: this screen shows no result dialog.
     */
    @Override
    public void showResult(String title, String msg) {
    }

    /**
     * The report was accepted.
     */
    @Override
    public void onRefresh() {
        ToastUtils2.show("提交成功，感谢您的反馈");
        finish();
    }

    @Override
    protected void onDestroy() {
        // The presenter is released before the activity finishes tearing down.
        presenter.onDestroy();
        super.onDestroy();
    }
}
