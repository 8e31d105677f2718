/*
 * Learning-record screen showing a paged list of records that can be narrowed to one day. initView
 * sets up the adapter and load-more listener, then asks the presenter for page 1 with no date
 * chosen. pageNum and selectedDate make up the query: load-more advances the page under the
 * current date, and picking a date clears the list and restarts at page 1 for that day. Replies
 * arrive through showLearningRecords and showLoading.
 */
package com.app.wkzx.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.wkzx.R;
import com.app.wkzx.base.BaseActivity;
import com.app.wkzx.bean.LearningRecordBean;
import com.app.wkzx.presenter.LearningRecordPresenter;
import com.app.wkzx.presenter.LearningRecordPresenter2;
import com.app.wkzx.ui.adapter.LearningRecordAdapter;
import com.app.wkzx.view.LearningRecordView;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 学习记录
 */
public class LearningRecordActivity extends BaseActivity implements LearningRecordView {
    @BindView(R.id.img_Back)
    ImageView imgBack;
    @BindView(R.id.rv_Learning_Record)
    RecyclerView rvLearningRecord;
    private LearningRecordPresenter2 presenter;
    private int pageNum = 1;
    private LearningRecordAdapter adapter;
    /**
     * Date sent with every request; it stays null until the user picks one, so the first requests
     * carry no date.
     */
    private String selectedDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    public int getLayoutResID() {
        return R.layout.learning_record;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }

    @Override
    public void showLearningRecords(List<LearningRecordBean.DataBean.ListBean> data) {
        // The footer is closed only when a load-more is pending, because the first page of each
        // query was not started by load-more.
        if (adapter.isLoading()) {
            adapter.loadMoreComplete();
        }
        adapter.addData(data);
    }

    @Override
    public void initView() {
        presenter = new LearningRecordPresenter(this);
        adapter = new LearningRecordAdapter(R.layout.learning_record_item, null);
        rvLearningRecord.setLayoutManager(new LinearLayoutManager(this));
        rvLearningRecord.setAdapter(adapter);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                //加载下一页数据
                pageNum++;
                adapter.setEnableLoadMore(true);
                // The next page keeps the same selectedDate, so paging stays within the chosen
                // day.
                presenter.requestRecords(pageNum, selectedDate, LearningRecordActivity.this);
            }
        }, rvLearningRecord);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        presenter.requestRecords(pageNum, selectedDate, this);
    }

    @Override
    public void showLoading() {
        // loadMoreEnd marks the current list as finished, so BaseQuickAdapter stops asking for
        // more pages.
        if (adapter.isLoadMoreEnable()) {
            adapter.loadMoreEnd();
        }
    }

    @OnClick({R.id.img_Back, R.id.tv_Date})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_Back:
                finish();
                break;
            case R.id.tv_Date:
                showDatePicker();
                break;
        }
    }

    public void showDatePicker() {
        new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                // The picker shows only year, month and day, so the string is a zero-padded
                // year-month-day with no time part.
                selectedDate = sdf.format(date);
                // Rows are cleared and pageNum goes back to 1 before the request, so the new day's
                // first page does not land after the previous day's rows or go out with an old
                // page number.
                adapter.setNewData(null);
                pageNum = 1;
                presenter.requestRecords(pageNum, selectedDate, LearningRecordActivity.this);
            }
        }).setType(new boolean[]{true, true, true, false, false, false}).build().show();//年月日时分秒 的显示与否
    }
}
