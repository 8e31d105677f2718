/*
 * Lets the user replace the phone number stored in preferences. The screen shows the current
 * number, checks the new number and the SMS code, and hands them to the presenter. When the code
 * has been sent, a 60-second countdown keeps the send button disabled. On success a toast is shown
 * and the screen closes.
 */
package com.app.wkzx.ui.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.wkzx.R;
import com.app.wkzx.base.BaseActivity;
import com.app.wkzx.presenter.CourseCommentView;
import com.app.wkzx.presenter.ExamPresenter;
import com.app.wkzx.utils.AppUtils;
import com.app.wkzx.utils.ToastUtils2;
import com.app.wkzx.view.SimpleActionView;
import com.hjq.toast.ToastUtils;

/**
 * Changes the bound phone number in two steps: send a code to the new number, then submit number
 * and code. onCodeSent signals the code was sent, and onPhoneChanged signals the change
 * succeeded.
 */
public class ChangeChangeBindingPhoneActivity extends BaseActivity implements SimpleActionView {
    /**
     * Null until the first code has been sent; onDestroy cancels it if it was created.
     */
    private CountDownTimer countDownTimer;
    @BindView(R.id.img_Back)
    ImageView imgBack;
    @BindView(R.id.tv_User_Phone)
    TextView tvUserPhone;
    @BindView(R.id.et_Phone)
    EditText etPhone;
    @BindView(R.id.tv_Send_Code)
    TextView tvSendCode;
    @BindView(R.id.et_Code)
    EditText etCode;
    @BindView(R.id.tv_Affirm)
    TextView tvAffirm;

    public void startCountDown() {
        // Counts down 60 s in 1 s ticks. Each tick rounds the time left to whole seconds, e.g.
        // 59987 ms becomes 60 and shows "60s", and keeps the button disabled. onFinish re-enables
        // the button with its normal text and background.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millis) {
                long second = Math.round((double) millis / 1000);
                tvSendCode.setText(second + "s");
                tvSendCode.setEnabled(false);
                tvSendCode.setBackground(ContextCompat.getDrawable(ChangeChangeBindingPhoneActivity.this, R.drawable.not_click_button_style));
            }

            @Override
            public void onFinish() {
                tvSendCode.setText("获取验证码");
                tvSendCode.setEnabled(true);
                tvSendCode.setBackground(ContextCompat.getDrawable(ChangeChangeBindingPhoneActivity.this, R.drawable.button_circle20dp_gradual_style));
            }
        };
        countDownTimer.start(); // 启动倒计时
    }

    private CourseCommentView presenter;

    @Override
    public void initView() {
        // The stored number is only displayed; the new number is read from etPhone.
        String user_phone = AppUtils.getStringPref("userPhone");
        tvUserPhone.setText("当前手机号为：" + user_phone);
        presenter = new ExamPresenter(this);
    }

    @Override
    public void onCodeSent() {
        startCountDown();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.binding_phone;
    }

    @Override
    protected void onDestroy() {
        presenter.onDestroy();
        // The timer is cancelled before super.onDestroy, so no later tick updates tvSendCode after
        // the screen is gone.
        if (null != countDownTimer) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @OnClick({R.id.img_Back, R.id.tv_Send_Code, R.id.tv_Affirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_Back:
                finish();
                break;
            case R.id.tv_Send_Code:
                // The send request goes out only for a number that passes AppUtils.isPhoneNumber;
                // otherwise a toast asks for a valid number.
                if (!AppUtils.isPhoneNumber(etPhone.getText().toString())) {
                    ToastUtils2.showToast("请输入正确的手机号");
                    return;
                }
                presenter.showCommentResult(etPhone.getText().toString(), "other", this);
                break;
            case R.id.tv_Affirm:
                // The code is checked first and the number second; each failed check shows its own
                // toast and stops the submit.
                if (TextUtils.isEmpty(etCode.getText().toString())) {
                    ToastUtils2.showToast("请输入短信验证码");
                    return;
                }
                if (!AppUtils.isPhoneNumber(etPhone.getText().toString())) {
                    ToastUtils2.showToast("请输入正确的手机号");
                    return;
                }
                // Submits the new number and the code; success comes back through onPhoneChanged.
                presenter.submitComment(etPhone.getText().toString(), etCode.getText().toString(), this);
                break;
        }
    }

    @Override
    public void onPhoneChanged() {
        ToastUtils.show("修改成功");
        finish();
    }
}
