/*
 * Lists past subject practice records and opens a statistics panel under a record on demand.
 * convert writes the name, start time and cost time and always hides the panel. Tapping a record
 * closes an open panel or, if it is closed, passes the record id and position to
 * OnRecordActionListener. bindStatistics is a separate second step: for a row still on screen it
 * totals the report's per-type counts, fills the summary and a nested per-type list, then shows
 * the panel.
 */
package com.app.wkzx.ui.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.wkzx.R;
import com.app.wkzx.bean.PracticeReportBean;
import com.app.wkzx.bean.studyrecord.SubjectRecordBean;
import com.app.wkzx.ui.custom_view.BallProgressView;
import com.app.wkzx.utils.AppUtils;
import com.app.wkzx.utils.DateUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.HashMap;
import java.util.List;

public class SubjectRecordAdapter extends BaseQuickAdapter<SubjectRecordBean.DataBean.ListBean, BaseViewHolder> {
    private OnRecordActionListener listener;

    HashMap<String, BaseViewHolder> holderMap = new HashMap<>();

    public SubjectRecordAdapter(int layoutResId) {
        super(layoutResId);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder holder, SubjectRecordBean.DataBean.ListBean bean) {
        holder.setText(R.id.tv_subject_name, bean.getExam().getName());
        holder.setText(R.id.tv_do_subject_cost_time, bean.getStart_time());
        // cost_time is parsed as seconds, scaled to milliseconds and truncated to long, so "12.5"
        // becomes 12500 ms. A string that is not a number makes parseDouble throw
        // NumberFormatException.
        holder.setText(R.id.tv_exam_cost_time, DateUtils.formatDurationHms((long) (Double.parseDouble(bean.getCost_time()) * 1000)));

        LinearLayout llRoot = holder.getView(R.id.ll_subject_root);
        LinearLayout llStatistic = holder.getView(R.id.ll_subject_statistic);
        // Hidden on every bind so a recycled view never shows the panel of the record it held
        // before.
        llStatistic.setVisibility(View.GONE);

        llRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Records whose status is "0" ignore taps entirely.
                if ("0".equals(bean.getStatus())) return;
                if (llStatistic.getVisibility() == View.VISIBLE) {
                    llStatistic.setVisibility(View.GONE);
                } else {
                    if (listener != null) {
                        listener.onItemAction(bean.getId(), holder.getPosition());
                    }
                }
            }
        });

    }

    public void setListener(OnRecordActionListener listener) {
        this.listener = listener;
    }

    public interface OnRecordActionListener {
        /**
         * 当用户选择了条目之后执行
         *
         * @param infoId 考试的详细id
         */
        void onItemAction(String infoId, int itemPos);
    }

    /**
     * 显示科目的练习报告用于 查看
     *
     * @param itemPos     需要更新attach的item的下标
     * @param subjectInfo 科目练习报告
     */
    @SuppressLint("SetTextI18n")
    public void bindStatistics(RecyclerView recyclerView, int itemPos, PracticeReportBean subjectInfo) {
        if (subjectInfo == null) return;
        int correctTopic = 0, errorTopic = 0, allTopic = 0, NoAnswer=0;
        PracticeReportBean.DataBean data = subjectInfo.getData();
        // The holder is found by adapter position. If that row is off screen or has no view, or if
        // the report is null, nothing is drawn and the panel stays hidden.
        BaseViewHolder holder = (BaseViewHolder)recyclerView.findViewHolderForAdapterPosition(itemPos);
        if (holder == null) return;
        LinearLayout llStatistic = holder.getView(R.id.ll_subject_statistic);
        List<PracticeReportBean.DataBean.ListBean> list;
        // Totals across all question types. For types (right 3, wrong 1, questions 5, answered 4)
        // and (right 2, wrong 2, questions 5, answered 5), this gives 5 correct, 3 wrong, 1
        // unanswered and 10 in all. A null or empty list leaves every total at 0.
        if((list=data.getList())!=null && !list.isEmpty()) {
            for (PracticeReportBean.DataBean.ListBean listBean : list) {
                correctTopic += listBean.getRight_answer_count(); //正确答题个数
                errorTopic += listBean.getWrong_answer_count(); // 答错题个数
                NoAnswer += listBean.getQuestion_count() - listBean.getAnswer_count();//未答题数目
                allTopic += listBean.getQuestion_count(); // 该考试题数目

            }
        }
        BallProgressView progressView = holder.getView(R.id.bp_progress);
        final double rate = AppUtils.divideTwoDecimal(correctTopic + 0d, allTopic + 0d);
        progressView.setProgress((float) rate);

        holder.setText(R.id.tv_scored, data.getFinal_score() + "分");
        holder.setText(R.id.tv_subject_count_true,
                correctTopic + "题");
        holder.setText(R.id.tv_subject_count,
                errorTopic + "题");
        holder.setText(R.id.tv_subject_count_not_finish,
                NoAnswer + "题");
        // With no questions at all the percentage is written as 0% directly; otherwise it is the
        // rate times 100, rounded, so a rate of 0.5 shows 50%.
        if (correctTopic==0 && allTopic==0)
            holder.setText(R.id.tv_true_percent, 0 + "%");
        else
            holder.setText(R.id.tv_true_percent, Math.round(rate * 100) + "%");
        //以上显示用来表示全部题目的情况
        //下面开始显示各种题型的情况
        BaseQuickAdapter<PracticeReportBean.DataBean.ListBean, BaseViewHolder> adapter = new SubjectStatisticAdapter(R.layout.item_subject_record_statistic);
        // A new SubjectStatisticAdapter is built on each call, so calling again for the same row
        // replaces the per-type rows rather than appending to them.
        RecyclerView subjectStatistic = holder.getView(R.id.rv_subject_record_statistic);
        subjectStatistic.setAdapter(adapter);
        subjectStatistic.setLayoutManager(new LinearLayoutManager(mContext));

        //显示题目的各种类型的情况
        if (list != null) adapter.addData(list);
        //显示折叠的布局
        if (llStatistic.getVisibility() == View.GONE) llStatistic.setVisibility(View.VISIBLE);
    }
}
