/*
 * Resets a forgotten password from a phone number, an SMS code, an invite code and a new password
 * typed twice. onViewClicked validates the input. The get-code button calls
 * presenter.submitFeedback with "forget", and the submit button calls presenter.resetPassword with
 * the fields and the stored token. The activity implements StateView, and only three of its
 * callbacks act: setEnabled(true) starts the countdown, showTip stores the token, and
 * setLoadingState(true) returns to LoginActivity. The presenter is a SettingPresenter created in
 * initView and released in onDestroy.
 */
package com.app.wkzx.ui.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.wkzx.R;
import com.app.wkzx.base.BaseActivity;
import com.app.wkzx.presenter.ResetPasswordPresenter;
import com.app.wkzx.presenter.SettingPresenter;
import com.app.wkzx.utils.AppUtils;
import com.app.wkzx.utils.ToastUtils2;
import com.app.wkzx.view.StateView;

public class ResetPasswordActivity extends BaseActivity implements StateView {

    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.rll_phone)
    LinearLayout rllPhone;
    @BindView(R.id.edt_sms)
    EditText edtSms;
    @BindView(R.id.txt_get_code)
    TextView txtGetCode;
    @BindView(R.id.rll_sms)
    LinearLayout rllSms;
    @BindView(R.id.edt_password_a)
    EditText edtPasswordA;
    @BindView(R.id.rll_password_a)
    LinearLayout rllPasswordA;
    @BindView(R.id.edt_password_b)
    EditText edtPasswordB;
    @BindView(R.id.edt_password_invite)
    EditText edtInvite;
    @BindView(R.id.txt_button)
    TextView txtButton;

    private ResetPasswordPresenter presenter;
    private CountDownTimer countDownTimer;
    private boolean passwordAVisible;
    private boolean passwordBVisible;
    /**
     * Null until showTip runs; whatever it holds at submit time is passed to resetPassword as is.
     */
    private String token;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_reset_password;
    }

    @Override
    public void initView() {
        // This activity is passed as the StateView that receives the callbacks below.
        presenter = new SettingPresenter(this);
    }

    /**
     * 设置一个60秒的计时器，每秒刷新剩余秒数，结束后恢复获取验证码按钮
     */
    public void startCountDown() {
        // Replaces the field with a fresh 60 s timer with one-second ticks.
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // For example, 59,990 ms remaining shows "60s" and 500 ms shows "1s".
                long tick = Math.round(millisUntilFinished / 1000.0);
                txtGetCode.setText(tick + "s");
                txtGetCode.setEnabled(false);
                txtGetCode.setBackground(ContextCompat.getDrawable(ResetPasswordActivity.this, R.drawable.not_click_button_style));
            }

            @Override
            public void onFinish() {
                txtGetCode.setText("获取验证码");
                txtGetCode.setEnabled(true);
                txtGetCode.setBackground(ContextCompat.getDrawable(ResetPasswordActivity.this, R.drawable.button_circle20dp_style));
            }
        };
        countDownTimer.start();
    }

    @Override
    protected void onDestroy() {
        // Stops the stored timer so it no longer updates views after destruction. The presenter is
        // then released before super.onDestroy runs.
        if (countDownTimer != null) countDownTimer.cancel();
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void showError(String error) {

    }

    @Override
    public void setEnabled(boolean enabled) {
        // Only true starts the countdown; false does nothing.
        if(enabled)
            startCountDown();
    }

    @Override
    public void setRefreshing(boolean refreshing) {

    }

    @Override
    public void setLoadingState(boolean loadingState) {
        if(loadingState){
            Intent intent = new Intent(this, LoginActivity.class);
            // Reuses an existing LoginActivity in the task and drops the screens above it, instead
            // of creating a new instance.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void showTip(String tip) { token = tip; }

    @Override
    public void dismiss() {

    }

    @OnClick({R.id.txt_get_code, R.id.img_Back, R.id.txt_button, R.id.img_Set_IsVisible, R.id.img_Affirm_IsVisible})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_Back:
                finish();
                break;
            case R.id.txt_get_code:
                // The unbraced else clauses each bind to the nearest if. A bad invite code shows
                // the invite toast, and a bad phone shows the phone toast.
                if (AppUtils.isPhoneNumber(edtPhone.getText().toString()))
                    if (edtInvite.getText().length() == 6)
                        presenter.submitFeedback(edtInvite.getText().toString(),
                                edtPhone.getText().toString(), "forget", this);
                    else
                        ToastUtils2.show("请输入6位数的邀请码");
                else
                    ToastUtils2.show("请输入正确的手机号码");
                break;
            case R.id.txt_button: {
                // Checks run in order and the first failure shows its toast. Unlike registration,
                // there is no password-strength check here.
                if (AppUtils.isPhoneNumber(edtPhone.getText().toString())) {
                    // Only the length is checked; the SMS text is sent as a string without
                    // parsing.
                    if (edtSms.getText().length() >= 6) {
                        if (!TextUtils.isEmpty(edtPasswordA.getText().toString()) && edtPasswordA.getText().length() >= 6) {
                            if (!TextUtils.isEmpty(edtPasswordB.getText().toString()) && edtPasswordB.getText().length() >= 6) {
                                // Exact, case-sensitive comparison.
                                if (edtPasswordA.getText().toString().equals(edtPasswordB.getText().toString())) {
                                    if (edtInvite.getText().length() == 6) {
                                        // Both password entries are passed, along with the token
                                        // stored by showTip.
                                        presenter.resetPassword(edtInvite.getText().toString(), edtPhone.getText().toString(),
                                                edtSms.getText().toString(), edtPasswordA.getText().toString(), edtPasswordB.getText().toString(), token, ResetPasswordActivity.this);
                                    } else
                                        ToastUtils2.show("请输入6位数的邀请码");
                                } else
                                    ToastUtils2.show("两次输入密码不一致");
                            } else
                                ToastUtils2.show("请设置不少于6位数的确认登录密码");
                        } else
                            ToastUtils2.show("请设置不少于6位数的登录密码");
                    } else
                        ToastUtils2.show("请输入6位数验证码");
                } else
                    ToastUtils2.show("请输入正确的手机号码");
            }
            break;
            case R.id.img_Set_IsVisible: {
                // Toggles between masking the text and showing it.
                if (passwordAVisible) {
                    passwordAVisible = false;
                    edtPasswordA.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    passwordAVisible = true;
                    edtPasswordA.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                // Puts the cursor back at the end of the text after the transformation changes.
                edtPasswordA.setSelection(edtPasswordA.getText().length());
            }
            break;
            case R.id.img_Affirm_IsVisible: {
                // Same toggle for the confirm field.
                if (passwordBVisible) {
                    passwordBVisible = false;
                    edtPasswordB.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    passwordBVisible = true;
                    edtPasswordB.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                edtPasswordB.setSelection(edtPasswordB.getText().length());
            }
            break;
        }
    }
}
