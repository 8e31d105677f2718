/*
 * Shows the result of a submitted paper: right, wrong and unanswered counts plus a six-column
 * answer sheet, both drawn from the shared AnswerSheetUtils.topicList. A score and per-type
 * statistics are then fetched for the attempt's log id. The exam id in that response is what lets
 * the analysis buttons and the sheet cells open ExamTopicsActivity.
 */
package com.app.wkzx.ui.activity;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.onlinecourse.callback.DataCallback;
import com.app.wkzx.R;
import com.app.wkzx.base.BaseActivity;
import com.app.wkzx.bean.PracticeReportBean;
import com.app.wkzx.ui.adapter.PracticeReportChoiceAdapter;
import com.app.wkzx.ui.adapter.SubjectStatisticAdapter;
import com.app.wkzx.utils.AnswerSheetUtils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;

/**
 * Report of a submitted paper (extra "log_exam_id"), opened by ExamTopicsActivity and
 * SheetActivity after submitting. The answer sheet and the counts come from the submitted topics
 * in AnswerSheetUtils.topicList; the score and the per-type statistics from the backend's total
 * for the attempt. "全部解析" and "错题解析" open the paper again in analysis mode; a sheet cell
 * opens the analysis at that question.
 */
public class PracticeReportActivity extends BaseActivity {

    /**
     * Attempt id from the intent; sent both to the report request and on to the analysis screen.
     */
    private String logExamId;
    /**
     * Null until the report arrives; openAnalysis tests it.
     */
    private String examId;
    private TextView tvScore;
    private SubjectStatisticAdapter statisticAdapter;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_practice_report;
    }

    @Override
    public void initView() {
        logExamId = getIntent().getStringExtra("log_exam_id");
        tvScore = findViewById(R.id.tv_Score);
        findViewById(R.id.img_Back).setOnClickListener(v -> finish());

        // Counts are computed once, here, from whatever topicList holds when the screen opens, so
        // that list must still contain the submitted paper; later changes to it are not reflected
        // in these numbers.
        AnswerSheetUtils.AnswerStats stats = AnswerSheetUtils.getAnswerStats(AnswerSheetUtils.topicList);
        ((TextView) findViewById(R.id.tv_Right_Num)).setText(String.valueOf(stats.getRightNum()));
        ((TextView) findViewById(R.id.tv_Wrong_Num)).setText(String.valueOf(stats.getWrongCount()));
        ((TextView) findViewById(R.id.tv_Unanswered_Num)).setText(String.valueOf(stats.getUnansweredCount()));

        RecyclerView rvStatistic = findViewById(R.id.rv_Statistic);
        rvStatistic.setLayoutManager(new LinearLayoutManager(this));
        statisticAdapter = new SubjectStatisticAdapter(R.layout.item_subject_record_statistic);
        rvStatistic.setAdapter(statisticAdapter);

        RecyclerView rvAnswerSheet = findViewById(R.id.rv_Answer_Sheet);
        // Six cells per row; for example a 20-question paper gives four rows, the last holding two
        // cells.
        rvAnswerSheet.setLayoutManager(new GridLayoutManager(this, 6));
        PracticeReportChoiceAdapter sheetAdapter = new PracticeReportChoiceAdapter(R.layout.answer_sheet_item, AnswerSheetUtils.topicList);
        rvAnswerSheet.setAdapter(sheetAdapter);
        // A cell passes its adapter position, which is its index in topicList, so the analysis
        // starts at that question.
        sheetAdapter.setOnItemClickListener((adapter, view, position) -> openAnalysis("全部解析", position));

        findViewById(R.id.tv_All_Analysis).setOnClickListener(v -> openAnalysis("全部解析", -1));
        findViewById(R.id.tv_Wrong_Analysis).setOnClickListener(v -> openAnalysis("错题解析", -1));
        loadReport();
    }

    private void loadReport() {
        // Tagged with the class's simple name, so this screen's requests can be found by that tag
        // through OkGo.
        OkGo.<String>get("https://api.courses.example/mv1/exam/total")
                .tag(getClass().getSimpleName())
                .params("log_exam_id", logExamId)
                .execute(new DataCallback(this) {
                    @Override
                    public void onDataSuccess(String json) {
                        PracticeReportBean.DataBean data = new Gson().fromJson(json, PracticeReportBean.class).getData();
                        examId = data.getExam_id();
                        // The score is shown as the backend's string, with no formatting.
                        tvScore.setText(data.getFinal_score());
                        statisticAdapter.setNewData(data.getList());
                    }

                    // On failure nothing changes: the score keeps its layout text, the statistics
                    // stay empty and examId stays null, so analysis taps do nothing.
                    @Override
                    public void onDataError(String json) {
                    }
                });
    }

    /**
     * The paper is known only once the report has arrived, so the buttons do nothing before that.
     */
    private void openAnalysis(String tag, int topicPosition) {
        if (examId == null) {
            return;
        }
        Intent intent = new Intent(this, ExamTopicsActivity.class);
        intent.putExtra("tag", tag);
        intent.putExtra("exam_id", examId);
        intent.putExtra("log_exam_id", logExamId);
        // The two buttons pass -1 here; a sheet cell passes its question's index.
        intent.putExtra("topicPosition", topicPosition);
        startActivity(intent);
    }
}
