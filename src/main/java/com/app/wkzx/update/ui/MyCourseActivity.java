/*
 * Entry menu for the user's courses. Clicks on the purchased-courses label, the offline-courses
 * label or the back image all reach onViewClick, which opens the matching screen or closes this
 * one. initView has nothing to set up because the binding class attaches the click handlers.
 */
package com.app.wkzx.update.ui;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.wkzx.R;
import com.app.wkzx.base.BaseActivity;

/**
 * 我的课程
 */

public class MyCourseActivity extends BaseActivity{
    @BindView(R.id.tv_Buy_Curriculum)
    TextView tvBuy;
    @BindView(R.id.tv_Off_Line_Curriculum)
    TextView tvOff;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_my_course;
    }

    @Override
    public void initView() {

    }
    @OnClick({R.id.tv_Buy_Curriculum,R.id.tv_Off_Line_Curriculum,R.id.img_Back})
    public void onViewClick(View view) {
        // Any other view id matches no case and does nothing.
        switch (view.getId()) {
            case R.id.img_Back:
                finish();
                break;
            case R.id.tv_Buy_Curriculum://已购课程
                startActivity(new Intent(this, BuyToCourseActivity.class));
                break;
            case R.id.tv_Off_Line_Curriculum://离线课程
                startActivity(new Intent(this, DownloadActivity.class));
                break;
        }
    }
}
