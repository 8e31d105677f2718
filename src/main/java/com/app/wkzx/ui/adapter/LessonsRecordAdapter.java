/*
 * Lists per-course study records with the course name, last watch time, learned time and a
 * progress bar driven by watched versus total lesson counts. The constructor takes no list, so
 * rows appear only once data is set on the adapter.
 */
package com.app.wkzx.ui.adapter;

import android.widget.ProgressBar;

import com.app.wkzx.R;
import com.app.wkzx.bean.studyrecord.LessonsRecordBean;
import com.app.wkzx.utils.AppUtils;
import com.app.wkzx.utils.DateUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * 课程记录列表
 */
public class LessonsRecordAdapter extends BaseQuickAdapter<LessonsRecordBean.DataBean.ListBean, BaseViewHolder> {


    public LessonsRecordAdapter(int layoutResId) {
        super(layoutResId);

    }

    @Override
    protected void convert(BaseViewHolder helper, LessonsRecordBean.DataBean.ListBean listBean) {
        helper.setText(R.id.tv_lesson_name, listBean.getClassroom_name());
        helper.setText(R.id.tv_last_watch_lessons, listBean.getLast_time());
        double total_time = listBean.getTotal_time() * 1000.0;
        helper.setText(R.id.tv_learned_time_lessons, DateUtils.formatDurationHms((long) total_time));
        ProgressBar progressBar = helper.getView(R.id.pb_learn_time);
        int log_num = listBean.getLog_num();
        int total_num = Integer.valueOf(listBean.getTotal_num());
        DecimalFormat decimalFormat = new DecimalFormat("0.0000", new DecimalFormatSymbols(Locale.US));
        // The ratio is rounded to four decimals with US symbols so that parseFloat can read the
        // '.' back, then scaled to a percent. For example, 1 of 3 lessons gives 0.3333 and then
        // 33.33.
        float percent = Float.parseFloat(decimalFormat.format((float) log_num / total_num)) * 100;
        DecimalFormat decimalFormat2 = new DecimalFormat("0.00");
        // The text uses the device locale's format, while the bar gets the truncated whole number,
        // e.g. 33.
        helper.setText(R.id.tv_progress_percent, decimalFormat2.format(percent) + "%");
        progressBar.setProgress((int) percent);
    }


}
