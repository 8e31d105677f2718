/*
 * Shows a learner's study record as a paged list of entries and a pie chart splitting course hours
 * from exam hours. initView builds a LearningTimePresenter and asks it for page 1 of the list and
 * for the totals. The LearningTimeView methods below take in those results. Scrolling to the end
 * of the list raises pageIndex and requests the next page, and each page that comes back is
 * appended to the adapter. onDestroy passes teardown on to the presenter.
 */
package com.app.wkzx.ui.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.wkzx.R;
import com.app.wkzx.base.BaseActivity;
import com.app.wkzx.bean.LearningTimeBean;
import com.app.wkzx.bean.LearningTotalBean;
import com.app.wkzx.presenter.CourseStudyView;
import com.app.wkzx.presenter.LearningTimePresenter;
import com.app.wkzx.ui.adapter.LearningTimeAdapter;
import com.app.wkzx.ui.custom_view.PieChartData;
import com.app.wkzx.ui.custom_view.PieChartView;
import com.app.wkzx.utils.AppUtils;
import com.app.wkzx.view.LearningTimeView;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 学习记录页面
 */

public class LearningTimeActivity extends BaseActivity implements LearningTimeView{
    @BindView(R.id.img_Back)
    ImageView imgBack;              //返回
    @BindView(R.id.tv_Curriculum_Time)
    TextView tvCurriculumTime;      //课程
    @BindView(R.id.tv_Information_Time)
    TextView tvInformationTime;     //考试
    @BindView(R.id.tv_Live_Time)
    TextView tvLiveTime;
    @BindView(R.id.rv_Study_Record)
    RecyclerView rvStudyRecord;     //列表
    @BindView(R.id.pv_Learning_Time)
    PieChartView pvLearningTime;    //学习时间记录饼图
    /**
     * Declared as CourseStudyView but built as LearningTimePresenter; markStudied fetches one list
     * page, refreshStudy fetches the totals, and onDestroy releases it.
     */
    private CourseStudyView presenter;
    private LearningTimeAdapter adapter;
    /**
     * 1-based number of the last list page requested; it starts at 1 and only grows.
     */
    private int pageIndex=1;

    @Override
    public void initView() {
        presenter = new LearningTimePresenter(this);
        // Starts with no data; every page, the first included, arrives through addData in
        // showLearningTimes.
        adapter=new LearningTimeAdapter(R.layout.learning_time_item,null);
        rvStudyRecord.setLayoutManager(new LinearLayoutManager(this));
        rvStudyRecord.setAdapter(adapter);
        //上拉加载更多
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Raised before the request so it asks for the following page: once page 1 is
                // shown, the first load-more asks for page 2.
                pageIndex += 1;
                adapter.setEnableLoadMore(true);
                presenter.markStudied(pageIndex,LearningTimeActivity.this);
            }
        }, rvStudyRecord);
        // Requested only after the adapter and its load-more listener are in place, so the first
        // page lands in a ready list.
        presenter.markStudied(pageIndex,this);                   //列表
        presenter.refreshStudy(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    public int getLayoutResID() {
        return  R.layout.learning_time;

    }

    @Override
    @SuppressLint("SetTextI18n")
    public void showLearningTotal(LearningTotalBean.DataBean bean) {
        ArrayList<PieChartData> list=new ArrayList<>();
        // Totals arrive as strings of seconds, which Double.parseDouble turns into numbers; it
        // throws if a string is not numeric. Each total becomes hours through divideOneDecimal
        // before the two are added, so the chart shares come from the same hour values shown in
        // the text. Example: course 5400 and exam 1800 give 1.5 + 0.5 = 2.0 hours.
        double totle = AppUtils.divideOneDecimal(Double.parseDouble(bean.getCourse_total()), 3600d)
                + AppUtils.divideOneDecimal(Double.parseDouble(bean.getExam_total()), 3600d);
        tvCurriculumTime.setText(AppUtils.divideOneDecimal(Double.parseDouble(bean.getCourse_total()), 3600d) +"小时");
        tvInformationTime.setText(AppUtils.divideOneDecimal(Double.parseDouble(bean.getExam_total()), 3600d) +"小时");

        // Course share of the total; with the numbers above, 1.5 / 2.0 = 0.75.
        double classPercent = AppUtils.divideTwoDecimal(AppUtils.divideOneDecimal(Double.parseDouble(bean.getCourse_total()), 3600d), totle);
        // A zero share adds no slice, so the chart gets only non-empty slices, and an empty list
        // when both are zero.
        if (classPercent > 0) {
            //鲜草绿
            list.add(new PieChartData(classPercent,Color.parseColor("#4DB18E"),Color.parseColor("#92DEC4")));
        }
        double takePercent = AppUtils.divideTwoDecimal(AppUtils.divideOneDecimal(Double.parseDouble(bean.getExam_total()), 3600d), totle);
        if (takePercent > 0) {
            //红
            list.add(new PieChartData(takePercent,Color.parseColor("#FB9494"),Color.parseColor("#FB4343")));
        }


        // At most two slices, with the course slice first and the exam slice second.
        pvLearningTime.setData(list);
    }

    @Override
    public void showLoading() {
        // loadMoreEnd tells the adapter there is nothing more to load, so the end of the list
        // stops triggering requests.
        if (adapter.isLoadMoreEnable()) {
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void showLearningTimes(List<LearningTimeBean.DataBean.ListBean> list) {
        // Clearing the loading state lets a later scroll request another page; the new page is
        // appended after the existing rows and does not replace them.
        if (adapter.isLoading()) {
            adapter.loadMoreComplete();
        }
        adapter.addData(list);
    }

    @OnClick(R.id.img_Back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after the base teardown so the presenter is released along with the activity.
        presenter.onDestroy();
    }
}
