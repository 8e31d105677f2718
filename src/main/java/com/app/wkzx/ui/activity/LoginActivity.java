/*
 * Shows a login screen with a password mode, an SMS code mode and a WeChat authorization path, and
 * hands every request to a LoginPresenter built in initView. The activity checks input, disables
 * the submit button and calls the presenter, which answers through StatusView callbacks.
 * setLiked(true) starts the resend countdown, hideSubmitting re-enables the button, showResultCode
 * opens phone binding, and setChecked(true) or showSubmitting leave through returnToMain.
 * loginType, written only by switchLoginMode, decides which fields the submit button reads.
 * loginPlatform, set by the platform buttons, is sent along with any "code" extra that later
 * reaches onNewIntent.
 */
package com.app.wkzx.ui.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.transition.AutoTransition;
import android.transition.TransitionManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.wkzx.R;
import com.app.wkzx.base.BaseActivity;
import com.app.wkzx.base.MainActivity;
import com.app.wkzx.view.StatusView;
import com.app.wkzx.presenter.LoginPresenter;
import com.app.wkzx.presenter.LoginPresenterImpl;
import com.app.wkzx.utils.ToastUtils2;
import com.app.wkzx.utils.SafeClickListener;
import com.app.wkzx.utils.AppUtils;
import com.app.wkzx.utils.TabSwitchEvent;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class LoginActivity extends BaseActivity implements StatusView {

    private LoginPresenter loginPresenter;

    private IWXAPI wxApi;

    /**
     * Read from the "tokenExpire" extra; when true, returnToMain just finishes so the screen
     * underneath comes back instead of opening MainActivity.
     */
    private boolean fromTokenExpire;


    private boolean fromLogOut;

    /**
     * Holds the latest SMS resend timer so onDestroy can cancel it.
     */
    private CountDownTimer countDownTimer;

    /**
     * 0 means password mode and 1 means SMS mode; only switchLoginMode writes it.
     */
    private int loginType;

    /**
     * "qq" or "wechat" depending on the last platform button tapped, and null if none was tapped
     * before a code arrives.
     */
    private String loginPlatform;

    @BindView(R.id.txt_tologin)
    TextView txtTologin;
    @BindView(R.id.txt_quick)
    TextView txtQuick;
    @BindView(R.id.edt_user)
    EditText edtUser;
    @BindView(R.id.edt_password)
    EditText edtPassword;
    @BindView(R.id.edt_invite)
    EditText edtInvite;
    @BindView(R.id.edt_invite_sm)
    EditText edtInviteSm;
    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.edt_sms)
    EditText edtSms;
    @BindView(R.id.txt_get_code)
    TextView txtGetCode;
    @BindView(R.id.txt_button)
    TextView txtButton;
    @BindView(R.id.txt_forget)
    TextView txtForget;
    @BindView(R.id.ll_Password)
    LinearLayout llPassword;
    @BindView(R.id.ll_Code_Log)
    LinearLayout llCodeLog;
    @BindView(R.id.ll_Login_Root)
    LinearLayout llLoginRoot;
    @BindView(R.id.cb_login_check_agreement)
    CheckBox checkBox;


    @Override
    public void initView() {
        // setFlags replaces the paint's flags with only the underline flag, so both mode-switch
        // links are drawn underlined.
        txtTologin.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        txtQuick.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        loginPresenter = new LoginPresenterImpl(this);
        // The WeChat API handle is registered with AppUtils.wxAppId once here and reused for the
        // version check and the authorization request.
        wxApi = WXAPIFactory.createWXAPI(this, AppUtils.wxAppId, false);
        wxApi.registerApp(AppUtils.wxAppId);
        fromTokenExpire = getIntent().getBooleanExtra("tokenExpire", false);
        fromLogOut = getIntent().getBooleanExtra("logOut", false);
        // Starts in password mode, so loginType is 0 and only the password fields show.
        switchLoginMode(0);
        txtButton.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick() {
                // The agreement checkbox is tested before any field, so in either mode an
                // unchecked box stops the request even when every field is filled.
                if (!checkBox.isChecked()) {
                    ToastUtils2.showToast("请点击同意用户协议和隐私协议");
                    return;
                }
                if (loginType == 0) { //密码登录
                    if (TextUtils.isEmpty(edtUser.getText().toString())) {
                        ToastUtils2.showToast("请输入用户名");
                        return;
                    } else if (TextUtils.isEmpty(edtPassword.getText().toString())) {
                        ToastUtils2.showToast("请输入密码");
                        return;
                    } else if (edtPassword.getText().length() < 6) {
                        ToastUtils2.showToast("请输入不少于6位数的登录密码");
                        return;
                    }else if(edtInvite.getText().length()!=6){
                        ToastUtils2.showToast("请输入6位数的邀请码");
                        return;
                    }
                    // The button stays disabled until hideSubmitting runs, which blocks repeat
                    // submissions while a request is out.
                    txtButton.setEnabled(false);
                    // The presenter's fourth argument is 1 for password login and 2 for SMS login,
                    // unlike loginType's 0 and 1.
                    loginPresenter.login(edtInvite.getText().toString(),edtUser.getText().toString(),edtPassword.getText().toString(), 1, LoginActivity.this);
                } else { //验证码登录
                    if (!AppUtils.isPhoneNumber(edtPhone.getText().toString())) {
                        ToastUtils2.showToast("请输入正确的手机号码");
                        return;
                    } else if (TextUtils.isEmpty(edtSms.getText().toString()) || edtSms.getText().length() < 6) {
                        ToastUtils2.showToast("请输入6位数短信验证码");
                        return;
                    }else if(edtInviteSm.getText().length()!=6){
                        ToastUtils2.showToast("请输入6位数的邀请码");
                        return;
                    }
                    txtButton.setEnabled(false);
                    loginPresenter.login(edtInviteSm.getText().toString(),edtPhone.getText().toString(), edtSms.getText().toString(), 2, LoginActivity.this);
                }
            }
        });

    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_login;
    }

    @Override
    public void onBackPressed() {
        // Finishes directly, so the close icon and the back key behave the same.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding after super.onCreate fills the @BindView fields and click handlers through
        // LoginActivity_ViewBinding; until then those fields are null.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // The presenter is released first, then the timer is cancelled so no later tick writes to
        // txtGetCode after the activity is gone.
        loginPresenter.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A "code" extra delivered to the existing instance is passed to the presenter together
        // with the platform last chosen; intents without it are ignored.
        String s = intent.getStringExtra("code");
        if (s != null) {
            loginPresenter.loginByThirdParty(loginPlatform, s,this);
        }
    }

    //点击事件
    @OnClick({R.id.img_Close, R.id.img_Qq, R.id.img_WeChat, R.id.tv_get_dialog, R.id.tv_get_dialog_sm, R.id.txt_get_code,R.id.txt_forget, R.id.tv_UserAgreement, R.id.tv_PrivacyAgreement, R.id.tv_Sign_In, R.id.txt_tologin, R.id.txt_quick})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_Close: //关闭
                onBackPressed();
                break;
            case R.id.img_Qq: //qq
                // Only records the platform; no request is started for this button.
                loginPlatform = "qq";
                break;
            case R.id.img_WeChat: //微信
                loginPlatform = "wechat";
                // 微信客户端支持的最低 SDK 版本
                if (wxApi.getWXAppSupportAPI() < 570425345) {
                    ToastUtils2.showToast("您未安装最新版本微信，不支持微信登录，请安装或升级微信版本");
                } else {
                    // Sends an authorization request with the user-info scope through the
                    // registered API handle.
                    SendAuth.Req req = new SendAuth.Req();
                    req.scope = "snsapi_userinfo";
                    req.state = "none";
                    wxApi.sendReq(req);
                }

                break;
            case R.id.tv_get_dialog: //密码登录弹窗
            case R.id.tv_get_dialog_sm: //验证码登录弹窗
                // Both invite-code hint links show the same dialog explaining how to obtain a
                // code.
                AlertDialog.Builder builder = new AlertDialog.Builder(this)
                        .setTitle("获取邀请码方式")
                        .setMessage("1.可联系机构老师直接获取邀请码\n2.登录机构PC端网址查看邀请码");
                builder.create().show();
                break;
            case R.id.txt_get_code:
                // Requesting a code needs the same phone and six-character invite checks as SMS
                // login, so a bad number is caught before any code is sent.
                if(!AppUtils.isPhoneNumber(edtPhone.getText().toString())){
                    ToastUtils2.showToast("请输入正确的手机号码");
                    return;
                }
                if(edtInviteSm.getText().length()!=6){
                    ToastUtils2.showToast("请输入6位数的邀请码");
                    return;
                }
                // "login" tells the presenter what the SMS code is for; the countdown starts only
                // once setLiked(true) comes back.
                loginPresenter.sendSmsCode(edtInviteSm.getText().toString(),edtPhone.getText().toString(),"login",this);
                break;
            case R.id.txt_forget:
                startActivity(new Intent(this,ResetPasswordActivity.class));
                break;
            case R.id.tv_UserAgreement:
                Intent g = new Intent(this, ServiceAgreementActivity.class);
                g.putExtra("tag", "用户协议");
                startActivity(g);
                break;
            case R.id.tv_PrivacyAgreement:
                Intent f = new Intent(this, ServiceAgreementActivity.class);
                f.putExtra("tag", "隐私协议");
                startActivity(f);
                break;
            case R.id.tv_Sign_In://注册
                startActivity(new Intent(this, RegisteredAccountActivity.class));
                break;
            case R.id.txt_tologin: //密码
                // Starting the delayed transition before the visibility changes lets the root
                // layout animate the switch between the two field groups.
                TransitionManager.beginDelayedTransition(llLoginRoot,new AutoTransition());
                switchLoginMode(0);
                break;
            case R.id.txt_quick: //验证码
                TransitionManager.beginDelayedTransition(llLoginRoot,new AutoTransition());
                switchLoginMode(1);
                break;

        }
    }

    /**
     * 0 密码
     * 1 验证码
     *
     * @param type
     */
    public void switchLoginMode(int type) {
        // Any other type changes nothing, leaving loginType and the visible fields as they were.
        switch (type) {
            case 0: //密码
                loginType = type;
                txtQuick.setVisibility(View.VISIBLE);
                txtTologin.setVisibility(View.GONE);
                // Each mode shows its own field group and the link to the other mode; the
                // forgot-password link shows only in password mode.
                llPassword.setVisibility(View.VISIBLE);
                llCodeLog.setVisibility(View.GONE);
                txtForget.setVisibility(View.VISIBLE);
                break;
            case 1: //验证码
                loginType = type;
                txtQuick.setVisibility(View.GONE);
                txtTologin.setVisibility(View.VISIBLE);
                llPassword.setVisibility(View.GONE);
                llCodeLog.setVisibility(View.VISIBLE);
                txtForget.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 开启倒计时
     */
    public void startCountDown() {
        // Runs for 60 seconds with one tick per second, keeping the code button disabled and
        // greyed for that time.
        countDownTimer = new CountDownTimer(60000, 1000) {
            public void onTick(long millisUntilFinished) {
                // Rounding instead of truncating keeps the label from skipping a number: a first
                // tick at 59990 ms gives 60 and shows "60s", where integer division would show
                // "59s".
                long downTime = Math.round((double) millisUntilFinished / 1000);
                txtGetCode.setText(downTime + "s");
                txtGetCode.setEnabled(false);
                txtGetCode.setBackground(ContextCompat.getDrawable(LoginActivity.this, R.drawable.not_click_button_style));
            }

            public void onFinish() {
                // Restores the label, enables the button and switches back to the active
                // background so another code can be requested.
                txtGetCode.setText("获取验证码");
                txtGetCode.setEnabled(true);
                txtGetCode.setBackground(ContextCompat.getDrawable(LoginActivity.this, R.drawable.button_circle20dp_gradual_style));
            }
        }.start();
    }

    @Override
    public void setLiked(boolean isLike) {
        // False leaves the code button as it is, so the user can ask again at once.
        if (isLike) {
            startCountDown();
        }
    }

    @Override
    public void setChecked(boolean isCollection) {
        // setChecked(true) signals a finished login: it clears AppUtils.unusedFlagB, then leaves.
        if (isCollection) {

            AppUtils.unusedFlagB=false;
            returnToMain();
        }

    }

    @Override
    public void showSubmitting() {
        // Does the same as setChecked(true): it clears the flag and leaves through returnToMain.
        AppUtils.unusedFlagB = false;
        returnToMain();
    }

    @Override
    public void showResultCode(int bindFlag, String bindType) {
        // Opens phone binding with the presenter's flag and type; this screen stays on the stack
        // underneath.
        Intent intent=new Intent(LoginActivity.this,BindPhoneActivity.class);
        intent.putExtra("bind_type",bindType);
        intent.putExtra("bind_flag",bindFlag);
        startActivity(intent);

    }

    @Override
    public void hideSubmitting() {
        // Undoes the disable done before each login request so the user can try again.
        txtButton.setEnabled(true);
    }

    private void returnToMain() {
        if (fromTokenExpire) {
            finish();
        } else {
            // A sticky post keeps the event for a subscriber that registers later, so MainActivity
            // can select tab 0 even if it is created by the next call.
            EventBus.getDefault().postSticky(new TabSwitchEvent(0));
            Intent intent = new Intent(this, MainActivity.class);
            // CLEAR_TOP with SINGLE_TOP reuses an existing MainActivity and removes activities
            // above it, instead of stacking a new one.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
            finish();
        }
    }
}
