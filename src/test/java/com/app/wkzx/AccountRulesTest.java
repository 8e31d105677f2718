package com.app.wkzx;

import static com.app.wkzx.AccountJobsTest.loginScreen;
import static com.app.wkzx.AccountJobsTest.signedIn;
import static com.app.wkzx.AccountJobsTest.submitPassword;
import static com.app.wkzx.AccountJobsTest.tick;
import static com.app.wkzx.AccountJobsTest.type;
import static com.app.wkzx.AccountJobsTest.weChatAnswers;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.app.wkzx.bean.UserBean;
import com.app.wkzx.ui.activity.ApplyTeacherActivity;
import com.app.wkzx.ui.activity.BindPhoneActivity;
import com.app.wkzx.ui.activity.ChangePasswordActivity;
import com.app.wkzx.ui.activity.ChangeUserInfoActivity;
import com.app.wkzx.ui.activity.EditAddressActivity;
import com.app.wkzx.ui.activity.LoginActivity;
import com.app.wkzx.ui.activity.OpinionActivity;
import com.app.wkzx.ui.activity.RegisteredAccountActivity;
import com.app.wkzx.ui.activity.ServiceAgreementActivity;
import com.app.wkzx.utils.AppUtils;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Issue 16: the checks and error paths the sign-in and account jobs rest on. */
public class AccountRulesTest extends AppTestBase {

    @Before
    public void freshUser() {
        AppUtils.user = new UserBean.DataBean();
    }

    protected static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return AccountJobsTest.start(screen, intent);
    }

    protected static <T extends Activity> T start(Class<T> screen) {
        return AccountJobsTest.start(screen, null);
    }

    protected static void click(Activity activity, int id) {
        AccountJobsTest.click(activity, id);
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void passwordSignInRefusesBadInputAndWrongPassword() {
        LoginActivity login = loginScreen();
        type(login, R.id.edt_user, "demo");
        type(login, R.id.edt_password, "demo123");
        type(login, R.id.edt_invite, "EDU001");
        click(login, R.id.txt_button);
        assertEquals("请点击同意用户协议和隐私协议", toast());
        tick(login, R.id.cb_login_check_agreement);
        type(login, R.id.edt_invite, "EDU01");
        advance(Duration.ofSeconds(1)); // the button drops a second tap within a second
        click(login, R.id.txt_button);
        assertEquals("请输入6位数的邀请码", toast());

        advance(Duration.ofSeconds(1));
        submitPassword(login, "demo", "wrong-1");
        assertEquals("账号或密码错误", toast());
        assertTrue(login.findViewById(R.id.txt_button).isEnabled());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertTrue(AppUtils.unusedFlagB);
        assertEquals("", AppUtils.getToken());
    }

    @Test
    public void smsSignInRefusesUnknownPhoneAndWrongCode() {
        LoginActivity login = loginScreen();
        click(login, R.id.txt_quick);
        type(login, R.id.edt_invite_sm, "EDU001");
        type(login, R.id.edt_phone, "13900000001");
        click(login, R.id.txt_get_code);
        assertEquals("该手机号未注册", toast());
        assertTrue(login.findViewById(R.id.txt_get_code).isEnabled());

        type(login, R.id.edt_phone, "13800000001");
        click(login, R.id.txt_get_code);
        String sent = AccountJobsTest.server.lastSmsCode("13800000001", "login");
        type(login, R.id.edt_sms, sent.equals("000000") ? "111111" : "000000");
        tick(login, R.id.cb_login_check_agreement);
        click(login, R.id.txt_button);
        assertEquals("验证码错误或已过期", toast());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void signInAfterTokenExpiryReturnsToTheInterruptedScreen() {
        LoginActivity login = start(LoginActivity.class,
                new Intent(org.robolectric.RuntimeEnvironment.getApplication(), LoginActivity.class).putExtra("tokenExpire", true));
        submitPassword(login, "lisi", "lisi1234");
        assertTrue(login.isFinishing());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(AppUtils.getToken().isEmpty());
    }

    @Test
    public void bindingWithWrongCodeShowsTheTipAndStays() {
        BindPhoneActivity bind = AccountJobsTest.next(weChatAnswers("wx-code-new"), BindPhoneActivity.class);
        assertEquals(View.GONE, bind.findViewById(R.id.tv_Tip).getVisibility());
        type(bind, R.id.et_Phone, "13900000009");
        click(bind, R.id.tv_Code);
        type(bind, R.id.et_Code, "12");
        click(bind, R.id.tv_Affirm);
        assertEquals(View.VISIBLE, bind.findViewById(R.id.tv_Tip).getVisibility());
        assertNull(shadowOf(bind).getNextStartedActivity());
        assertTrue(AppUtils.unusedFlagB);
    }

    @Test
    public void registrationRefusesWeakOrMismatchedPasswordsAndKnownPhone() {
        RegisteredAccountActivity reg = start(RegisteredAccountActivity.class);
        type(reg, R.id.edt_phone, "13800000001");
        type(reg, R.id.edt_password_invite, "EDU001");
        click(reg, R.id.txt_get_code);
        assertEquals("该手机号已注册", toast());
        type(reg, R.id.edt_sms, "123456");
        type(reg, R.id.edt_password_a, "abcdefg");
        click(reg, R.id.tv_Affirm);
        assertEquals("输入的密码至少要包含数字、字母、特殊字符其中2种", toast());
        type(reg, R.id.edt_password_a, "abc-def");
        type(reg, R.id.edt_password_b, "abc12345");
        click(reg, R.id.tv_Affirm);
        assertEquals("设置登录密码和确认登录密码不一致", toast());
    }

    @Test
    public void profileAndAddressFormsRefuseBadInput() {
        signedIn();
        ChangeUserInfoActivity edit = start(ChangeUserInfoActivity.class,
                new Intent(org.robolectric.RuntimeEnvironment.getApplication(), ChangeUserInfoActivity.class).putExtra("tag", "邮箱"));
        click(edit, R.id.tv_Confirm);
        assertEquals("请输入需要修改的内容", toast());
        type(edit, R.id.et_Info, "not-an-email");
        click(edit, R.id.tv_Confirm);
        assertEquals("邮箱格式错误", toast());
        assertFalse(edit.isFinishing());

        EditAddressActivity address = start(EditAddressActivity.class);
        type(address, R.id.et_Receiver, "李雷");
        type(address, R.id.et_Phone, "1390000");
        click(address, R.id.tv_Save);
        assertEquals("请输入正确的手机号", toast());
        type(address, R.id.et_Phone, "13900000005");
        click(address, R.id.tv_Save);
        assertEquals("请选择所在地区", toast());
    }

    @Test
    public void settingsFormsRefuseIncompleteInput() {
        signedIn();
        ApplyTeacherActivity apply = start(ApplyTeacherActivity.class);
        type(apply, R.id.et_Name, "王老师");
        type(apply, R.id.et_Phone, "13900000006");
        click(apply, R.id.tv_Save);
        assertEquals("请选择科目", toast());

        OpinionActivity opinion = start(OpinionActivity.class);
        type(opinion, R.id.et_Describe, "卡顿");
        click(opinion, R.id.tv_Submit);
        assertEquals("请输入5个字以上的描述", toast());
        assertFalse(opinion.isFinishing());

        ChangePasswordActivity change = start(ChangePasswordActivity.class);
        type(change, R.id.et_Code, "123456");
        type(change, R.id.et_edtPasswordA, "new-pass1");
        type(change, R.id.et_edtPasswordB, "new-pass2");
        click(change, R.id.tv_Confirm);
        assertEquals("两次输入的密码不一致", toast());
    }

    @Test
    public void loginAgreementLinksOpenTheirOwnAgreement() {
        LoginActivity login = loginScreen();
        click(login, R.id.tv_UserAgreement);
        ServiceAgreementActivity user = AccountJobsTest.next(login, ServiceAgreementActivity.class);
        assertEquals("用户协议", text(user, R.id.tv_Title));
        click(login, R.id.tv_PrivacyAgreement);
        ServiceAgreementActivity privacy = AccountJobsTest.next(login, ServiceAgreementActivity.class);
        assertEquals("隐私协议", text(privacy, R.id.tv_Title));
        assertTrue(shadowOf((WebView) privacy.findViewById(R.id.wv_service_agreement)).getLastLoadedUrl().endsWith("&type=1"));
    }
}
