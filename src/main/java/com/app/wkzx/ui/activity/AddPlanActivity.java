package com.app.wkzx.ui.activity;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.app.wkzx.R;
import com.app.wkzx.api.PlanApi;
import com.app.wkzx.api.PlanApiImpl;
import com.app.wkzx.base.BaseActivity;
import com.app.wkzx.bean.PlanDetailsBean;
import com.app.wkzx.presenter.PlanView;
import com.app.wkzx.ui.fragment.MyCoursesPlanFragment;
import com.app.wkzx.ui.fragment.MyInformationPlanFragment;
import com.app.wkzx.utils.ToastUtils2;

import java.util.Calendar;
import java.util.Locale;

/**
 * A study plan. Opened from StewardActivity with "tag" = "计划详情" and the plan's "id" it shows
 * that plan; opened without extras it makes a new one. For a new plan the user picks a date, a
 * time, what to study (required) and a note. What to study comes from the "课程" and "题库" pickers
 * (MyCoursesPlanFragment, MyInformationPlanFragment) shown in this screen; a pick comes back as a
 * new intent with "name", "extra_type" (0 course, 1 question bank) and "extra_id".
 */
public class AddPlanActivity extends BaseActivity implements PlanView {

    private PlanApi model;
    private TextView tvTitle, tvDate, tvTime, tvCourse, tvCourseTab, tvQuestionTab, tvSave;
    private EditText etRemark;
    private View llChoose;
    private String extraType = "";
    private String extraId = "";
    private String date = "";
    private String time = "";

    @Override
    public int getLayoutResID() {
        return R.layout.activity_add_plan;
    }

    @Override
    public void initView() {
        model = new PlanApiImpl();
        tvTitle = findViewById(R.id.tv_Title);
        tvDate = findViewById(R.id.tv_Date);
        tvTime = findViewById(R.id.tv_Time);
        tvCourse = findViewById(R.id.tv_Course);
        tvCourseTab = findViewById(R.id.tv_Course_Tab);
        tvQuestionTab = findViewById(R.id.tv_Question_Tab);
        tvSave = findViewById(R.id.tv_Save);
        etRemark = findViewById(R.id.et_Remark);
        llChoose = findViewById(R.id.ll_Choose);
        findViewById(R.id.img_Back).setOnClickListener(v -> finish());

        Intent intent = getIntent();
        if ("计划详情".equals(intent.getStringExtra("tag"))) {
            tvTitle.setText("计划详情");
            tvSave.setVisibility(View.GONE);
            llChoose.setVisibility(View.GONE);
            tvCourse.setEnabled(false);
            etRemark.setEnabled(false);
            model.loadPlanDetail(this, intent.getStringExtra("id"), this);
            return;
        }
        tvTitle.setText("添加计划");
        tvDate.setOnClickListener(v -> pickDate());
        tvTime.setOnClickListener(v -> pickTime());
        tvCourse.setOnClickListener(v -> llChoose.setVisibility(llChoose.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
        tvCourseTab.setOnClickListener(v -> showPicker(MyCoursesPlanFragment.getInstance(), tvCourseTab, tvQuestionTab));
        tvQuestionTab.setOnClickListener(v -> showPicker(MyInformationPlanFragment.getInstance(), tvQuestionTab, tvCourseTab));
        tvSave.setOnClickListener(v -> save());
        readChoice(intent);
        showPicker(MyCoursesPlanFragment.getInstance(), tvCourseTab, tvQuestionTab);
    }

    private void showPicker(Fragment fragment, TextView selectedTab, TextView otherTab) {
        selectedTab.setSelected(true);
        otherTab.setSelected(false);
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_Choose, fragment).commitAllowingStateLoss();
    }

    /**
     * Takes the course or question bank a picker sent, if any.
     */
    private void readChoice(Intent intent) {
        if (intent.hasExtra("extra_id")) {
            extraType = String.valueOf(intent.getIntExtra("extra_type", 0));
            extraId = intent.getStringExtra("extra_id");
            tvCourse.setText(intent.getStringExtra("name"));
            llChoose.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        readChoice(intent);
    }

    private void pickDate() {
        Calendar c = Calendar.getInstance();
        new DatePickerDialog(this, (view, year, month, day) -> {
            date = String.format(Locale.CHINA, "%04d-%02d-%02d", year, month + 1, day);
            tvDate.setText(date);
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
    }

    private void pickTime() {
        Calendar c = Calendar.getInstance();
        new TimePickerDialog(this, (view, hour, minute) -> {
            time = String.format(Locale.CHINA, "%02d:%02d", hour, minute);
            tvTime.setText(time);
        }, c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), true).show();
    }

    private void save() {
        String remark = etRemark.getText().toString().trim();
        if (TextUtils.isEmpty(date)) {
            ToastUtils2.show("请选择日期");
        } else if (TextUtils.isEmpty(time)) {
            ToastUtils2.show("请选择时间");
        } else if (TextUtils.isEmpty(extraId)) {
            // The plan list shows each plan under its class room, so a plan needs one.
            ToastUtils2.show("请选择学习内容");
        } else {
            model.createPlan(this, date, time, remark, extraType, extraId, this);
        }
    }

    @Override
    public void showPlanDetails(PlanDetailsBean.DataBean details) {
        tvDate.setText(details.getExec_date());
        tvTime.setText(details.getExec_time());
        etRemark.setText(details.getRemark());
        if (details.getClassRoom() != null) {
            tvCourse.setText(details.getClassRoom().getName());
        }
    }

    /**
     * Back to the plan list, which reloads when it receives the new intent.
     */
    @Override
    public void onPlanCreated() {
        ToastUtils2.show("添加成功");
        Intent intent = new Intent(this, StewardActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }
}
