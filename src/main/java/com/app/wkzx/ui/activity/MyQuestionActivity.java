/*
 * A menu screen for the question bank. It reads a subject id from the intent and opens the
 * practice record, wrong-question, simulated-paper or package-purchase screen depending on the
 * view tapped. Both list callbacks are left empty.
 */
package com.app.wkzx.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.wkzx.R;
import com.app.wkzx.base.BaseActivity;
import com.app.wkzx.bean.MyQuestionBankBean;
import com.app.wkzx.view.MyQuestionBankListView;
import com.app.wkzx.update.ui.MySimPaperActivity;

import java.util.List;

public class MyQuestionActivity extends BaseActivity implements MyQuestionBankListView{

    @BindView(R.id.img_Back)
    ImageView imgBack;
    private String subjectId;

    @Override
    public int getLayoutResID() {
        return R.layout.my_question;
    }

    /**
     * The view callbacks are empty, so any data a caller delivers through them is not shown.
     */
    @Override
    public void showEmpty() {

    }

    @Override
    public void showQuestionBanks(List<MyQuestionBankBean.DataBean.ListBean> myQuestionDatas) {

    }

    @Override
    public void initView() {
        // May be null if the caller sent no extra. It is passed on unchanged and only used for the
        // simulated-paper screen.
        subjectId = getIntent().getStringExtra("subject_id");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.img_Back, R.id.tv_Record, R.id.tv_Wrong_Topic, R.id.tv_Off_Line,R.id.tv_miya})
    public void onViewClicked(View view) {
        // Each id opens its own screen; only img_Back closes this one.
        switch (view.getId()) {
            case R.id.img_Back:
                finish();
                break;
            case R.id.tv_Record:
                startActivity(new Intent(this, TopicRecordActivity.class));
                break;
            case R.id.tv_Wrong_Topic:
                startActivity(new Intent(this, WrongTopicActivity.class));
                break;
            case R.id.tv_Off_Line:
                // Only this target receives the subject id; the others start without extras.
                Intent intent = new Intent(this, MySimPaperActivity.class);
                intent.putExtra("subject_id",subjectId);
                startActivity(intent);
                break;
            case R.id.tv_miya:
                startActivity(new Intent(this, BuyPackageActivity.class));
                break;
        }
    }

}
