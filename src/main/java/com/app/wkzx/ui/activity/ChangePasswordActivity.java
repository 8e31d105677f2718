/*
 * Lets the signed-in user set a new password after confirming an SMS code sent to the number
 * stored under the userPhone preference. Taps arrive in onViewClicked: send-code asks the
 * presenter for a code, the eye icons toggle masking of the two password fields, and confirm
 * validates the code and both passwords before passing them to the presenter. The presenter
 * reports back through ItemActionView callbacks: showErrorView starts a 60-second resend
 * countdown, showNoData returns to login, and hideLoading shows a success toast and closes the
 * screen. onDestroy releases the presenter and cancels any running countdown.
 */
package com.app.wkzx.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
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
import com.app.wkzx.presenter.ChangePasswordPresenter;
import com.app.wkzx.presenter.ExerciseResultPresenter;
import com.app.wkzx.utils.AppUtils;
import com.app.wkzx.utils.ToastUtils2;
import com.app.wkzx.view.ItemActionView;
import com.hjq.toast.ToastUtils;

public class ChangePasswordActivity extends BaseActivity implements ItemActionView {
    @BindView(R.id.et_Code)
    EditText etCode;
    @BindView(R.id.tv_Send_Code)
    TextView tvSendCode;
    @BindView(R.id.img_Password_Visible)
    ImageView imgPasswordVisible;
    @BindView(R.id.img_Password2_Visible)
    ImageView imgPassword2Visible;
    @BindView(R.id.tv_Confirm)
    TextView tvConfirm;
    @BindView(R.id.tv_Tip)
    TextView tvTip;
    @BindView(R.id.et_edtPasswordA)
    EditText etEdtPasswordA;
    @BindView(R.id.et_edtPasswordB)
    EditText etEdtPasswordB;
    private ChangePasswordPresenter presenter;
    private String phone;
    /**
     * Both flags start false, and each toggle treats false as the masked state.
     */
    private boolean passwordAVisible,passwordBVisible;
    /**
     * Stays null until the first countdown starts, so onDestroy checks for null before cancelling.
     */
    private CountDownTimer countDownTimer;
    @Override
    @SuppressLint("SetTextI18n")
    public void initView() {
        // The presenter is given this activity as its ItemActionView, so its results come back
        // through the callbacks below.
        presenter = new ExerciseResultPresenter(this);
        phone = AppUtils.getStringPref("userPhone");
        // Masks the middle of the stored number; for example 12345678901 becomes 123****8901. The
        // value needs at least four characters, or substring throws.
        tvTip.setText("为保账号安全，须短信验证"+phone.substring(0, 3)+"****"+phone.substring(phone.length() - 4));
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_change_password;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
    public void startCountdown() {
        countDownTimer = new CountDownTimer(60000, 1000) { // 60秒倒计时，每秒回调一次
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounding instead of truncating makes the first tick, which arrives slightly
                // under 60000 ms (for example 59990), show 60s rather than 59s.
                long seconds = Math.round((double) millisUntilFinished / 1000);
                tvSendCode.setText(String.valueOf(seconds) + "s"); // 更新按钮文字
                tvSendCode.setEnabled(false); // 禁止点击
                tvSendCode.setBackground(ContextCompat.getDrawable(ChangePasswordActivity.this, R.drawable.not_click_button_style)); // 更新按钮背景
            }

            @Override
            public void onFinish() {
                tvSendCode.setText("获取验证码"); // 恢复按钮文字
                tvSendCode.setEnabled(true); // 启用点击
                tvSendCode.setBackground(ContextCompat.getDrawable(ChangePasswordActivity.this, R.drawable.button_circle20dp_gradual_style)); // 更新按钮背景
            }
        }.start();
    }
    @Override
    public void showErrorView() {
        startCountdown();
    }

    @Override
    public void showNoData() {
        Intent intent = new Intent(this, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public void hideLoading() {
        ToastUtils.show("修改成功");
        finish();
    }

    @Override
    protected void onDestroy() {
        presenter.onDestroy();
        // Cancelling stops onTick and onFinish from touching tvSendCode after the activity is
        // gone.
        if(countDownTimer!=null){
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @OnClick({R.id.img_Back, R.id.tv_Send_Code, R.id.img_Password_Visible, R.id.img_Password2_Visible, R.id.tv_Confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_Back:
                finish();
                break;
            case R.id.tv_Send_Code:
                // Requests a code for the stored number with the fixed type forget. The button is
                // disabled only once the countdown starts, not at this tap.
                presenter.requestResult(phone,"forget",this);
                break;
            case R.id.img_Password_Visible:
                // Each tap flips the flag and swaps between masked and plain-text display.
                if (passwordAVisible) {
                    passwordAVisible = false;
                    etEdtPasswordA.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    passwordAVisible = true;
                    // 使密码可见
                    etEdtPasswordA.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                // Moves the cursor back to the end of the text after the display change.
                etEdtPasswordA.setSelection(etEdtPasswordA.getText().length());
                break;
            case R.id.img_Password2_Visible:
                if (passwordBVisible) {
                    passwordBVisible = false;
                    etEdtPasswordB.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    passwordBVisible = true;
                    // 使密码可见
                    etEdtPasswordB.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                etEdtPasswordB.setSelection(etEdtPasswordB.getText().length());
                break;
            case R.id.tv_Confirm:
                // The checks run in order, and the first failure shows its message and stops. The
                // code only needs at least six characters, so an empty field or 12345 fails here
                // while a longer code passes.
                if (TextUtils.isEmpty(etCode.getText().toString()) || etCode.getText().length() < 6) {
                    ToastUtils2.show("请输入6位数的验证码");
                    return;
                }
                if (etEdtPasswordA.getText().length() < 6){
                    ToastUtils2.show("请输入不少于6位数的新密码");
                    return;
                }
                // isValidPassword is applied to each field separately before the two entries are
                // compared.
                if (!AppUtils.isValidPassword(etEdtPasswordA.getText().toString())){
                    ToastUtils2.show("输入的新密码至少要包含数字、字母、特殊字符其中2种");
                    return;
                }
                if (etEdtPasswordB.getText().length() < 6){
                    ToastUtils2.show("请输入不少于6位数的确认新密码");
                    return;
                }
                if (!AppUtils.isValidPassword(etEdtPasswordB.getText().toString())){
                    ToastUtils2.show("输入的确认新密码至少要包含数字、字母、特殊字符其中2种");
                    return;
                }
                // The request is sent only when both entries match exactly.
                if (!etEdtPasswordA.getText().toString().equals(etEdtPasswordB.getText().toString())){
                    ToastUtils2.show("两次输入的密码不一致");
                    return;
                }
                // Both password entries are passed on together with the phone number and the code.
                presenter.requestAnswers(phone,etCode.getText().toString(),etEdtPasswordA.getText().toString(),etEdtPasswordB.getText().toString(),this);
                break;
        }
    }
}
