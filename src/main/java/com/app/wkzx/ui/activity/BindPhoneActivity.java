/*
 * Binds a phone number. The user enters a number, requests a code, enters the code and confirms.
 * The bind type and flag come from intent extras and go to presenter.sendMessage together with the
 * number and code. The presenter answers through the PageActionView methods: showLoadingDialog
 * shows the tip text, showNetworkError starts the 60-second countdown on the code button, and
 * hideLoadingDialog ends the screen and returns to MainActivity. Both buttons check the number
 * with AppUtils.isPhoneNumber before calling the presenter.
 */
package com.app.wkzx.ui.activity;

import android.content.Intent;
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
import com.app.wkzx.base.MainActivity;
import com.app.wkzx.presenter.BindPhonePresenter;
import com.app.wkzx.presenter.MessagePresenter;
import com.app.wkzx.utils.AppUtils;
import com.app.wkzx.utils.ToastUtils2;
import com.app.wkzx.utils.TabSwitchEvent;
import com.app.wkzx.view.PageActionView;

import org.greenrobot.eventbus.EventBus;

/**
 *     desc    : 绑定手机
 */
public class BindPhoneActivity extends BaseActivity implements PageActionView {

    @BindView(R.id.img_Back)
    ImageView imgBack;
    @BindView(R.id.tv_Title)
    TextView tvTitle;
    @BindView(R.id.et_Phone)
    EditText etPhone;
    @BindView(R.id.tv_Tip)
    TextView tvTip;
    @BindView(R.id.tv_Code)
    TextView tvCode;
    @BindView(R.id.tv_Affirm)
    TextView tvAffirm;
    @BindView(R.id.et_Code)
    EditText etCode;

    private String bindType; //绑定的类型
    /**
     * Set from the "bind_flag" extra; -1 when the intent does not carry it.
     */
    private int bindFlag;

    /**
     * Null until the first countdown starts; onDestroy cancels it so no tick touches the views
     * after the screen is gone.
     */
    private CountDownTimer codeTimer;  //发送验证码的倒计时工具类

    private BindPhonePresenter presenter;
    @Override
    public int getLayoutResID() {
        return R.layout.bind_phone;
    }

    @Override
    public void showLoadingDialog() {
        tvTip.setVisibility(View.VISIBLE);
    }

    /**
     * The phone is bound and signed in: no longer a visitor. Posts a switch to tab 0, then returns to
     * MainActivity. CLEAR_TOP closes the activities above it, and SINGLE_TOP reuses the existing
     * instance instead of recreating it.
     */
    @Override
    public void hideLoadingDialog() {
        AppUtils.unusedFlagB = false;
        //消息切换
        EventBus.getDefault().postSticky(new TabSwitchEvent(0));
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP); //关闭MainActivity之上的Activity
        startActivity(intent);
        finish();
    }

    /**
     * Runs 60 seconds with a tick every 1000 ms. The code button stays disabled and shows the
     * remaining seconds, and onFinish restores its text, background and click state.
     */
    public void startCodeCountDown() {
        //启动计时器
        codeTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Ticks arrive slightly under whole seconds, so rounding keeps the label steady:
                // 59,990 ms gives 59.99, shown as "60s".
                long second = Math.round(millisUntilFinished / 1000.0);
                tvCode.setText(second + "s");
                tvCode.setEnabled(false);
                tvCode.setBackground(ContextCompat.getDrawable(BindPhoneActivity.this, R.drawable.not_click_button_style));
            }

            @Override
            public void onFinish() {
                tvCode.setText("获取验证码");
                tvCode.setEnabled(true);
                tvCode.setBackground(ContextCompat.getDrawable(BindPhoneActivity.this, R.drawable.button_circle20dp_style));
            }
        }.start();
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        bindType = intent.getStringExtra("bind_type");
        // -1 is the default when the intent has no "bind_flag"; it is passed on as-is to
        // sendMessage.
        bindFlag = intent.getIntExtra("bind_flag", -1);

        presenter = new MessagePresenter(this);
    }

    @Override
    public void showNetworkError() {
        startCodeCountDown();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // codeTimer stays null if no countdown was ever started.
        if (codeTimer != null) {
            codeTimer.cancel();
        }
        presenter.onDestroy();
    }

    @OnClick({R.id.img_Back, R.id.tv_Code, R.id.tv_Affirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_Back:
                finish();
                break;
            case R.id.tv_Code:
                if (AppUtils.isPhoneNumber(etPhone.getText().toString())) {
                    // The code request goes out only for a number accepted by isPhoneNumber, with
                    // the literal "other" as its second argument.
                    presenter.loadMessages(etPhone.getText().toString(), "other", this);
                }else {
                    ToastUtils2.showToast("请输入正确的手机号");
                }
                break;
            case R.id.tv_Affirm:
                // The number is checked first, then the code is checked only for being non-empty.
                // A valid number with an empty code shows "请输入验证码", and an invalid number shows
                // the phone message whatever the code.
                if (AppUtils.isPhoneNumber(etPhone.getText().toString())){
                    if (!TextUtils.isEmpty(etCode.getText().toString())) {
                        presenter.sendMessage(bindType, bindFlag, etPhone.getText().toString(), etCode.getText().toString(), this);
                    }else {
                        ToastUtils2.showToast("请输入验证码");
                    }
                }else {
                    ToastUtils2.showToast("请输入正确的手机号");
                }
                break;
        }
    }


}
