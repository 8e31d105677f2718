/*
 * Registers a new account from a phone number, an SMS code, a password typed twice and a six-digit
 * invite code, and also requires the agreement box to be ticked. Clicks go through onViewClicked.
 * The get-code button checks the phone and invite code, then calls presenter.loadSearchHistory.
 * The confirm button runs a fixed chain of checks, fetches an agency invite code over HTTP with
 * OkGo, and hands everything to presenter.searchCourses. The activity also implements ToggleView:
 * setAutoPlay(true) starts the resend countdown and onRegisterResult(true) returns to
 * LoginActivity. The presenter is created in initView and released in onDestroy, along with any
 * running timer.
 */
package com.app.wkzx.ui.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.wkzx.R;
import com.app.wkzx.base.BaseActivity;
import com.app.onlinecourse.callback.DataCallback;
import com.app.wkzx.presenter.CourseSearchPresenter;
import com.app.wkzx.presenter.RegisterPresenterImpl;
import com.app.wkzx.utils.AppUtils;
import com.app.wkzx.utils.ToastUtils2;
import com.app.wkzx.view.ToggleView;
import com.lzy.okgo.OkGo;

import org.json.JSONObject;

public class RegisteredAccountActivity extends BaseActivity implements ToggleView {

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
    /**
     * Holds the invite code. Both the get-code path and the confirm path require exactly 6
     * characters here; only the length is checked, not whether they are digits.
     */
    @BindView(R.id.edt_password_invite)
    EditText edtInvite;
    @BindView(R.id.rll_password_b)
    LinearLayout rllPasswordB;
    /**
     * Must be checked before the confirm button sends anything.
     */
    @BindView(R.id.cb_login_check_agreement)
    CheckBox checkBox;

    /**
     * Declared as CourseSearchPresenter but built as RegisterPresenterImpl in initView. onDestroy
     * calls it without a null check, so initView must have run first.
     */
    private CourseSearchPresenter presenter;
    /**
     * Holds the latest countdown. It stays null until setAutoPlay(true) first starts one.
     */
    private CountDownTimer countDownTimer;
    /**
     * Visibility flags for the two password fields. Both start false and are flipped on each click
     * of the matching eye icon.
     */
    private boolean passwordAVisible;
    private boolean passwordBVisible;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_registered_account;
    }

    @Override
    public void initView() {
        // This activity is passed as the presenter's view, which is how the ToggleView callbacks
        // below are reached.
        presenter = new RegisterPresenterImpl(this);
    }

    /**
     * 设置一个60秒的计时器，每秒刷新剩余秒数，结束后恢复获取验证码按钮
     */
    public void startCountDown() {
        // 60,000 ms total with 1,000 ms ticks, so about 60 updates. Each call cancels any
        // earlier timer before replacing countDownTimer, so only one timer runs at a time.
        if (countDownTimer != null) countDownTimer.cancel();
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds to the nearest second rather than truncating. For example, 59,990 ms
                // shows "60s" and 500 ms shows "1s", because Math.round(0.5) is 1.
                long tick = Math.round(millisUntilFinished/1000.0);
                txtGetCode.setText(tick+"s");
                // The button is disabled again on every tick, so it stays unclickable for the
                // whole countdown.
                txtGetCode.setEnabled(false);
                txtGetCode.setBackground(ContextCompat.getDrawable(RegisteredAccountActivity.this,R.drawable.not_click_button_style));
            }

            @Override
            public void onFinish() {
                // Restores the label, the clickable state and the normal drawable, so a new code
                // can be requested.
                txtGetCode.setText("获取验证码");
                txtGetCode.setEnabled(true);
                txtGetCode.setBackground(ContextCompat.getDrawable(RegisteredAccountActivity.this,R.drawable.button_circle20dp_style));
            }
        };
        countDownTimer.start();
    }

    @Override
    protected void onDestroy() {
        // Cancels the timer before teardown, so onTick and onFinish do not update views of a
        // destroyed activity.
        if (countDownTimer != null) countDownTimer.cancel();
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void setAutoPlay(boolean autoPlay) {
        // Only true starts or restarts the countdown; false leaves the button as it is.
        if(autoPlay)
            startCountDown();
    }

    @Override
    public void onRegisterResult(boolean success) {
        if (success) {
            Intent intent = new Intent(this, LoginActivity.class);
            // If LoginActivity is already in the task, CLEAR_TOP removes the activities above it
            // and SINGLE_TOP reuses that instance (it receives onNewIntent) instead of creating a
            // new one.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
            finish();
        }
    }

    /**
     * All seven ids are dispatched to this one method through the listeners set in
     * RegisteredAccountActivity_ViewBinding.
     */
    @OnClick({R.id.txt_get_code,R.id.tv_get_dialog,R.id.img_Back,R.id.tv_Agreement,R.id.tv_Affirm,R.id.img_Set_IsVisible,R.id.img_Affirm_IsVisible})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_Back:
                finish();
                break;
            case  R.id.txt_get_code:
                // The phone is checked before the invite code. For example, a valid phone with a
                // 5-character invite code shows the invite toast and sends no request.
                if (AppUtils.isPhoneNumber(edtPhone.getText().toString())) {
                    if (edtInvite.getText().length() == 6)
                        presenter.loadSearchHistory(edtInvite.getText().toString(), edtPhone.getText().toString(), "register", this);
                    else
                        ToastUtils2.show("请输入6位数的邀请码");
                }else
                    ToastUtils2.show("请输入正确的手机号码");
                break;
            case R.id.tv_get_dialog:
                // Only informational: the dialog has no buttons and changes no state.
                new AlertDialog.Builder(this).setTitle("获取邀请码方式")
                        .setMessage("1.可联系机构老师直接获取邀请码\n2.登录机构PC端网址查看邀请码")
                        .create().show();
                break;
            case R.id.tv_Agreement: {
                Intent intent = new Intent(this, ServiceAgreementActivity.class);
                // Passes the "tag" extra with the agreement label to ServiceAgreementActivity.
                intent.putExtra("tag", "用户协议");
                startActivity(intent);
            }
            break;
            case R.id.tv_Affirm: {
                // Checks run in a fixed order and the first failure shows its toast and stops. For
                // example, a valid phone with SMS "12345" (5 characters) shows the SMS toast and
                // the passwords are never examined.
                if (AppUtils.isPhoneNumber(edtPhone.getText().toString())) {
                    // Requires at least 6 characters but does not check for digits; that happens
                    // later through Integer.parseInt.
                    if (!TextUtils.isEmpty(edtSms.getText().toString()) && edtSms.getText().length() >= 6) {
                        if (!TextUtils.isEmpty(edtPasswordA.getText().toString())) {
                            if (edtPasswordA.getText().length() >= 6) {
                                // Each password must pass the length check and
                                // AppUtils.isValidPassword before the two entries are compared.
                                if (AppUtils.isValidPassword(edtPasswordA.getText().toString())) {
                                    if (!TextUtils.isEmpty(edtPasswordB.getText().toString())) {
                                        if (edtPasswordB.getText().length() >= 6) {
                                            if (AppUtils.isValidPassword(edtPasswordB.getText().toString())) {
                                                // Exact, case-sensitive comparison of the two
                                                // entries.
                                                if (edtPasswordA.getText().toString().equals(edtPasswordB.getText().toString())) {
                                                    if (edtInvite.getText().length() == 6) {
                                                        if (checkBox.isChecked()) {
                                                            // The request is sent only after every check has
                                                            // passed. It is tagged with this activity, and its
                                                            // success body is handled in onDataSuccess.
                                                            OkGo.<String>get("https://api.course-platform.example/mv1/default/agency-invite-code").tag(this).execute(new DataCallback(this) {
                                                                @Override
                                                                public void onDataSuccess(String body) {
                                                                    try {
                                                                        JSONObject jsonObject = new JSONObject(body);
                                                                        // optInt and optString return 0 and "" when the keys
                                                                        // are missing, so a missing code falls into the msg
                                                                        // toast branch.
                                                                        int code = jsonObject.optInt("code");
                                                                        String msg = jsonObject.optString("msg");
                                                                        // getJSONObject throws if "data" is absent or not an
                                                                        // object. That goes to the generic failure toast,
                                                                        // even when code is not 20200.
                                                                        JSONObject data = jsonObject.getJSONObject("data");
                                                                        // optString yields "" if invite_code is missing, and
                                                                        // that value is still passed on to searchCourses.
                                                                        String inviteCode = data.optString("invite_code");//机构邀请码
                                                                        // Only this exact code continues to searchCourses;
                                                                        // any other code shows the server's msg.
                                                                        if (code == 20200) {
                                                                            // Arguments, in order: the typed invite code, the
                                                                            // phone, the first password, the SMS code parsed to
                                                                            // int, the server's invite code, and this activity
                                                                            // as callback target.
                                                                            presenter.searchCourses(edtInvite.getText().toString(),
                                                                                    edtPhone.getText().toString(), edtPasswordA.getText().toString(),
                                                                                    Integer.parseInt(edtSms.getText().toString()), inviteCode, RegisteredAccountActivity.this);
                                                                        } else {
                                                                            ToastUtils2.show(msg);
                                                                        }
                                                                    } catch (NumberFormatException e) {
                                                                        // Reached when the SMS text has non-digits or
                                                                        // exceeds the int range, such as "12345678901",
                                                                        // which is larger than 2147483647. This catch must
                                                                        // stay above the general Exception catch.
                                                                        ToastUtils2.show("请输入6位数短信验证码");
                                                                    } catch (Exception e) {
                                                                        // Catches JSON errors, plus anything thrown by
                                                                        // searchCourses.
                                                                        ToastUtils2.show("注册失败，请稍后重试");
                                                                    }
                                                                }

                                                                @Override
                                                                public void onDataError(String error) {

                                                                }
                                                            });

                                                        } else
                                                            ToastUtils2.show("请点击同意用户协议");
                                                    } else
                                                        ToastUtils2.show("请输入6位数的邀请码");
                                                } else
                                                    ToastUtils2.show("设置登录密码和确认登录密码不一致");
                                            } else
                                                ToastUtils2.show("确认登录密码至少要包含数字、字母、特殊字符其中2种");
                                        } else
                                            ToastUtils2.show("请设置不少于6位数的确认登录密码");
                                    } else
                                        ToastUtils2.show("请设置确认登录密码");
                                } else
                                    ToastUtils2.show("输入的密码至少要包含数字、字母、特殊字符其中2种");
                            } else
                                ToastUtils2.show("请设置不少于6位数的登录密码");
                        } else
                            ToastUtils2.show("请设置登录密码");
                    } else
                        ToastUtils2.show("请输入6位数短信验证码");
                } else
                    ToastUtils2.show("请输入正确的手机号码");
            }
            break;
            case R.id.img_Set_IsVisible: {
                // Toggles between masking the text and showing it, using
                // HideReturnsTransformationMethod.
                if (passwordAVisible) {
                    passwordAVisible = false;
                    edtPasswordA.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    passwordAVisible = true;
                    edtPasswordA.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                // Moves the cursor back to the end of the text after the transformation is
                // swapped.
                edtPasswordA.setSelection(edtPasswordA.getText().length());
            }
            break;
            case R.id.img_Affirm_IsVisible: {
                // Same toggle as the first password field, for the confirm field.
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
