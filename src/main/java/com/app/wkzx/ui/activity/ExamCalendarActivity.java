/*
 * Shows the dated events of one subject's exam calendar. The title is built from the "subjectName"
 * extra, and "subject_id" is passed to CalendarPresenter. The presenter hands the result to
 * showCalendarDetails, which fills the list, and is released in onDestroy.
 */
package com.app.wkzx.ui.activity;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.wkzx.R;
import com.app.wkzx.base.BaseActivity;
import com.app.wkzx.bean.CalendarDetailsBean;
import com.app.wkzx.presenter.CalendarPresenter;
import com.app.wkzx.presenter.CalendarPresenterBase;
import com.app.wkzx.view.CalendarView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * The exam calendar of one subject (extras "subjectName", "subject_id"), opened from the news
 * page: each entry is a dated event such as registration or the exam itself, with its start and
 * end.
 */
public class ExamCalendarActivity extends BaseActivity implements CalendarView {

    private CalendarPresenterBase presenter;
    private BaseQuickAdapter<CalendarDetailsBean.DataBean.ListBean, BaseViewHolder> adapter;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_exam_calendar;
    }

    @Override
    public void initView() {
        // With no name the title is plain "考试日历"; a name such as "会计" gives "会计考试日历".
        String subjectName = getIntent().getStringExtra("subjectName");
        ((TextView) findViewById(R.id.tv_Title)).setText(subjectName == null ? "考试日历" : subjectName + "考试日历");
        findViewById(R.id.img_Back).setOnClickListener(v -> finish());
        RecyclerView rvCalendar = findViewById(R.id.rv_Calendar);
        rvCalendar.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<CalendarDetailsBean.DataBean.ListBean, BaseViewHolder>(R.layout.item_exam_calendar) {
            @Override
            protected void convert(BaseViewHolder helper, CalendarDetailsBean.DataBean.ListBean item) {
                helper.setText(R.id.tv_Name, item.getName());
                // Each row shows its range as start, "至", then end.
                helper.setText(R.id.tv_Time, item.getStart_time() + " 至 " + item.getEnd_time());
            }
        };
        // The placeholder layout appears while the list has no entries, including before the first
        // result arrives.
        adapter.setEmptyView(R.layout.default_layout, rvCalendar);
        rvCalendar.setAdapter(adapter);
        presenter = new CalendarPresenter(this);
        presenter.loadCalendarDetail(getIntent().getStringExtra("subject_id"), this);
    }

    @Override
    public void showCalendarDetails(CalendarDetailsBean.DataBean data) {
        // A null result is ignored, so whatever list is already shown stays.
        if (data != null) {
            adapter.setNewData(data.getList());
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the presenter before the activity is torn down.
        presenter.onDestroy();
        super.onDestroy();
    }
}
