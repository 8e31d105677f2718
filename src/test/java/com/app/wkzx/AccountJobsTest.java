/*
 * Drives each sign-in and account task end to end through its real screens under Robolectric, with
 * SMS codes taken from server.lastSmsCode for a phone and a purpose ("login", "register",
 * "forget", "other"). The static helpers build on each other: loginScreen reaches LoginActivity
 * from the visitor screen, submitPassword fills and sends its form, weChatAnswers plays WeChat's
 * reply through WXEntryActivity, and assertSignedInAt checks what a finished sign-in leaves
 * behind. Tests that begin signed in call signedIn first. Results are read back from AppUtils
 * statics and prefs, from toasts, and from screens started afresh afterwards.
 */
package com.app.wkzx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.app.wkzx.base.MainActivity;
import com.app.wkzx.ui.activity.AboutUsActivity;
import com.app.wkzx.ui.activity.AccountSafeActivity;
import com.app.wkzx.ui.activity.AddressActivity;
import com.app.wkzx.ui.activity.ApplyTeacherActivity;
import com.app.wkzx.ui.activity.BindPhoneActivity;
import com.app.wkzx.ui.activity.ChangeChangeBindingPhoneActivity;
import com.app.wkzx.ui.activity.ChangePasswordActivity;
import com.app.wkzx.ui.activity.ChangeUserInfoActivity;
import com.app.wkzx.ui.activity.DeleteUserActivity;
import com.app.wkzx.ui.activity.EditAddressActivity;
import com.app.wkzx.ui.activity.HelpFeedbackActivity;
import com.app.wkzx.ui.activity.LoGoSignInActivity;
import com.app.wkzx.ui.activity.LoginActivity;
import com.app.wkzx.ui.activity.OpinionActivity;
import com.app.wkzx.ui.activity.PersonaInfoActivity;
import com.app.wkzx.ui.activity.RegisteredAccountActivity;
import com.app.wkzx.ui.activity.ResetPasswordActivity;
import com.app.wkzx.ui.activity.ServiceAgreementActivity;
import com.app.wkzx.ui.activity.SettingActivity;
import com.app.wkzx.ui.activity.WebActivity;
import com.app.wkzx.utils.AppUtils;
import com.app.wkzx.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Issue 16: sign-in and account jobs, each driven from its screen. */
public class AccountJobsTest extends AppTestBase {

    /**
     * Sets the field's whole text in one call; an id that is not an EditText fails with a
     * ClassCastException.
     */
    static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    /**
     * Only ever checks the box; on a box already ticked it changes nothing, so it cannot untick
     * the agreement.
     */
    static void tick(Activity a, int id) {
        ((CheckBox) a.findViewById(id)).setChecked(true);
    }

    /** The visitor's way in: LoGoSignIn's "sign in" link. */
    static LoginActivity loginScreen() {
        LoGoSignInActivity visitor = start(LoGoSignInActivity.class);
        // A visitor starts with AppUtils.unusedFlagB set; assertSignedInAt expects it cleared and
        // logOut expects it set again.
        assertTrue(AppUtils.unusedFlagB);
        click(visitor, R.id.tv_logo);
        return next(visitor, LoginActivity.class);
    }

    /** Signed in: home tab shown from the TabSwitchEvent, token saved and accepted, no longer a visitor. */
    static void assertSignedInAt(MainActivity main, String phone) {
        assertFalse(AppUtils.unusedFlagB);
        // The empty string is the signed-out token, the value logOut asserts after leaving.
        assertNotEquals("", AppUtils.getToken());
        assertTrue(((RadioButton) main.findViewById(R.id.rb_Home_Page)).isChecked());
        assertEquals(phone, AppUtils.getStringPref("userPhone")); // from /user/info with the saved token
    }

    /** Fills the password form and submits it. */
    static void submitPassword(LoginActivity login, String user, String password) {
        type(login, R.id.edt_user, user);
        type(login, R.id.edt_password, password);
        // Every form in these tests uses the same invite code.
        type(login, R.id.edt_invite, "EDU001");
        // The agreement box is ticked before the click, so the submit sees it checked.
        tick(login, R.id.cb_login_check_agreement);
        click(login, R.id.txt_button);
    }

    @Test
    public void signInWithPassword() {
        LoginActivity login = loginScreen();
        submitPassword(login, "demo", "demo123");
        assertSignedInAt(next(login, MainActivity.class), "13800000001");
        // On the test server the demo account's user id is "1".
        assertEquals("1", AppUtils.user.getUser_id());
    }

    @Test
    public void signInWithSmsCode() {
        LoginActivity login = loginScreen();
        // Switches the page to its SMS-code form, whose fields edt_phone, edt_invite_sm and
        // edt_sms the next steps fill.
        click(login, R.id.txt_quick);
        type(login, R.id.edt_phone, "13800000001");
        type(login, R.id.edt_invite_sm, "EDU001");
        click(login, R.id.txt_get_code);
        // Asking for a code turns the button into a countdown, read here at its first value of 60
        // seconds.
        assertEquals("60s", text(login, R.id.txt_get_code));
        // The code the server last sent to this phone for "login" is the one that must be typed.
        type(login, R.id.edt_sms, server.lastSmsCode("13800000001", "login"));
        tick(login, R.id.cb_login_check_agreement);
        click(login, R.id.txt_button);
        assertSignedInAt(next(login, MainActivity.class), "13800000001");
    }

    /** WeChat answers the sign-in request at WXEntryActivity, which hands the OAuth code back to LoginActivity. */
    static LoginActivity weChatAnswers(String code) {
        LoGoSignInActivity visitor = start(LoGoSignInActivity.class);
        click(visitor, R.id.tv_logo);
        // Built through a controller and not start(), because the WeChat code later reaches this
        // same LoginActivity through newIntent.
        ActivityController<LoginActivity> c = Robolectric.buildActivity(LoginActivity.class,
                shadowOf(visitor).getNextStartedActivity()).setup();
        // Sends the sign-in request to WeChat; the answer is played by hand below.
        click(c.get(), R.id.img_WeChat);
        // WXEntryActivity finishes itself in onCreate, so onResp is called on it directly with a
        // made-up response.
        WXEntryActivity entry = start(WXEntryActivity.class);
        SendAuth.Resp resp = new SendAuth.Resp();
        // Only an ERR_OK SendAuth.Resp makes WXEntryActivity forward its code; the code value
        // picks the account on the test server.
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = code;
        entry.onResp(resp);
        // The intent WXEntryActivity starts carries CLEAR_TOP and SINGLE_TOP, so it is delivered
        // to the existing LoginActivity as onNewIntent, the way a device would.
        c.newIntent(shadowOf(entry).getNextStartedActivity());
        settle();
        return c.get();
    }

    @Test
    public void signInWithWeChatKnownAccount() {
        // "wx-code-demo" belongs to the demo account, so the app signs straight in.
        LoginActivity login = weChatAnswers("wx-code-demo");
        assertSignedInAt(next(login, MainActivity.class), "13800000001");
    }

    @Test
    public void signInWithWeChatThenBindPhone() {
        // "wx-code-new" has no account behind it, so the app asks for a phone to bind before
        // signing in.
        LoginActivity login = weChatAnswers("wx-code-new");
        BindPhoneActivity bind = next(login, BindPhoneActivity.class);
        type(bind, R.id.et_Phone, "13900000009");
        click(bind, R.id.tv_Code);
        // Binding a phone verifies it with an "other" code.
        type(bind, R.id.et_Code, server.lastSmsCode("13900000009", "other"));
        click(bind, R.id.tv_Affirm);
        assertSignedInAt(next(bind, MainActivity.class), "13900000009");
    }

    @Test
    public void registerThenSignIn() {
        LoGoSignInActivity visitor = start(LoGoSignInActivity.class);
        // The visitor screen's tv_Sign_In opens registration, not login.
        click(visitor, R.id.tv_Sign_In);
        RegisteredAccountActivity reg = next(visitor, RegisteredAccountActivity.class);
        type(reg, R.id.edt_phone, "13900000008");
        type(reg, R.id.edt_password_invite, "EDU001");
        click(reg, R.id.txt_get_code);
        // Registration codes are sent under "register".
        type(reg, R.id.edt_sms, server.lastSmsCode("13900000008", "register"));
        type(reg, R.id.edt_password_a, "abc12345");
        type(reg, R.id.edt_password_b, "abc12345");
        tick(reg, R.id.cb_login_check_agreement);
        click(reg, R.id.tv_Affirm);
        // Registering ends on LoginActivity without signing in, so the new account is then signed
        // into by hand.
        LoginActivity login = next(reg, LoginActivity.class);
        // The new phone number serves as the user name.
        submitPassword(login, "13900000008", "abc12345");
        assertSignedInAt(next(login, MainActivity.class), "13900000008");
    }

    @Test
    public void resetForgottenPassword() {
        LoginActivity login = loginScreen();
        // txt_forget opens the password reset screen.
        click(login, R.id.txt_forget);
        ResetPasswordActivity reset = next(login, ResetPasswordActivity.class);
        type(reset, R.id.edt_phone, "13800000001");
        type(reset, R.id.edt_password_invite, "EDU001");
        click(reset, R.id.txt_get_code);
        // Reset codes are sent under "forget".
        type(reset, R.id.edt_sms, server.lastSmsCode("13800000001", "forget"));
        type(reset, R.id.edt_password_a, "new-pass1");
        type(reset, R.id.edt_password_b, "new-pass1");
        click(reset, R.id.txt_button);
        // The reset ends on a new LoginActivity, which replaces the earlier one.
        login = next(reset, LoginActivity.class);
        // Only the new password is tried; it must lead to demo's phone.
        submitPassword(login, "demo", "new-pass1");
        assertSignedInAt(next(login, MainActivity.class), "13800000001");
    }

    /** Signed in as demo, as MainActivity leaves it (the phone pref from /user/info). */
    static void signedIn() {
        signInAsDemo();
        AppUtils.putStringPref("userPhone", "13800000001");
    }

    @Test
    public void changePasswordWithSmsCode() {
        signedIn();
        PersonaInfoActivity info = start(PersonaInfoActivity.class);
        click(info, R.id.ll_Change_Password);
        ChangePasswordActivity change = next(info, ChangePasswordActivity.class);
        // The tip masks the phone, keeping the first three and last four digits: 13800000001
        // becomes 138****0001.
        assertEquals("为保账号安全，须短信验证138****0001", text(change, R.id.tv_Tip));
        click(change, R.id.tv_Send_Code);
        // A password change is checked with a "forget" code, the same purpose as a reset.
        type(change, R.id.et_Code, server.lastSmsCode("13800000001", "forget"));
        type(change, R.id.et_edtPasswordA, "new-pass2");
        type(change, R.id.et_edtPasswordB, "new-pass2");
        click(change, R.id.tv_Confirm);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(change.isFinishing());
        // Signing in again from the visitor screen with the new password shows that the change
        // reached the server.
        LoginActivity login = loginScreen();
        submitPassword(login, "demo", "new-pass2");
        assertSignedInAt(next(login, MainActivity.class), "13800000001");
    }

    @Test
    public void changeBoundPhone() {
        signedIn();
        PersonaInfoActivity info = start(PersonaInfoActivity.class);
        assertEquals("13800000001", text(info, R.id.tv_Phone));
        click(info, R.id.ll_Change_Phone);
        ChangeChangeBindingPhoneActivity change = next(info, ChangeChangeBindingPhoneActivity.class);
        assertEquals("当前手机号为：13800000001", text(change, R.id.tv_User_Phone));
        type(change, R.id.et_Phone, "13900000007");
        click(change, R.id.tv_Send_Code);
        // The new number is verified with an "other" code, as when binding.
        type(change, R.id.et_Code, server.lastSmsCode("13900000007", "other"));
        click(change, R.id.tv_Affirm);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(change.isFinishing());
        // A PersonaInfoActivity started afterwards shows the new number, so the change outlives
        // the finished screen.
        assertEquals("13900000007", text(start(PersonaInfoActivity.class), R.id.tv_Phone));
    }

    /** The gallery the screen asked for answers with a small picture. */
    static void galleryAnswers(Activity screen) throws Exception {
        // A real 40×30 PNG is written to the cache dir so that the returned file Uri points at
        // actual image bytes.
        File picture = new File(screen.getCacheDir(), "me.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Answers the last activity the screen started with RESULT_OK and the picture's file Uri,
        // as a gallery would.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picture)));
        settle();
    }

    @Test
    public void editProfileAndUploadAvatar() throws Exception {
        signedIn();
        // Kept as a controller so that ChangeUserInfoActivity's reply can be delivered to this
        // screen through newIntent.
        ActivityController<PersonaInfoActivity> c = Robolectric.buildActivity(PersonaInfoActivity.class).setup();
        settle();
        PersonaInfoActivity info = c.get();
        assertEquals("小明", text(info, R.id.tv_NickName));
        click(info, R.id.ll_NickName);
        ChangeUserInfoActivity edit = next(info, ChangeUserInfoActivity.class);
        // The edit screen is titled for the field that was tapped, here the nickname.
        assertEquals("昵称", text(edit, R.id.tv_Title));
        type(edit, R.id.et_Info, "小明同学");
        click(edit, R.id.tv_Confirm);
        // ChangeUserInfoActivity answers by starting an intent aimed back at this screen;
        // delivering it as newIntent updates the label without a reload.
        c.newIntent(shadowOf(edit).getNextStartedActivity());
        assertEquals("小明同学", text(info, R.id.tv_NickName));

        click(info, R.id.tv_Head);
        // The first entry of the avatar menu leads to the gallery, which galleryAnswers then
        // fills.
        click(dialog().findViewById(android.R.id.content), R.id.tv_Menu01);
        galleryAnswers(info);
        pickSex(info, R.id.rb_Woman);
        assertEquals("女", text(info, R.id.tv_Sex));
        // One save sends the nickname, avatar and sex together.
        click(info, R.id.tv_Save);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        // A fresh screen loads everything again, proving all three values were stored.
        PersonaInfoActivity again = start(PersonaInfoActivity.class);
        assertEquals("小明同学", text(again, R.id.tv_NickName));
        assertEquals("女", text(again, R.id.tv_Sex)); // saved as "0"
        // The avatar doubles as the failure message, so a mismatch shows the URL it actually got.
        assertTrue(AppUtils.user.getAvatar(), AppUtils.user.getAvatar().contains("/files/"));
        // This pick is never saved; it only shows that the label follows the dialog both ways.
        pickSex(again, R.id.rb_Man);
        assertEquals("男", text(again, R.id.tv_Sex));
    }

    static void pickSex(Activity info, int button) {
        click(info, R.id.ll_Sex);
        // The radio button is picked before OK, so OK confirms that choice.
        dialog().findViewById(button).performClick();
        ((AlertDialog) dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }

    @Test
    public void unbindWeChat() {
        signedIn();
        PersonaInfoActivity info = start(PersonaInfoActivity.class);
        click(info, R.id.ll_WeChat);
        // The first entry of the WeChat menu unbinds it, which the toast confirms.
        click(dialog().findViewById(android.R.id.content), R.id.tv_Menu01);
        assertEquals("解绑成功", ShadowToast.getTextOfLatestToast());
        next(weChatAnswers("wx-code-demo"), BindPhoneActivity.class); // the old WeChat no longer signs in
    }

    /** Picks the first entry of each open region list (province, city, district). */
    static void pickFirstRegions() {
        // Three rounds pick province, then city, then district; dialog() is read again each round
        // because a pick is followed by the next level's list.
        for (int i = 0; i < 3; i++) {
            ListView items = ((androidx.appcompat.app.AlertDialog) dialog()).getListView();
            // The row view comes from the adapter itself, so the click carries a real view, as a
            // tap would.
            items.performItemClick(items.getAdapter().getView(0, null, items), 0, 0);
            settle();
        }
    }

    static String rows(AddressActivity list) {
        // Joins the visible texts line by line, so an address card's fields come out separated by
        // newlines, as the checks below expect.
        return screenText(list(list.getWindow().getDecorView(), R.id.recycle_view));
    }

    @Test
    public void addEditAndDeleteAddresses() {
        signedIn();
        PersonaInfoActivity info = start(PersonaInfoActivity.class);
        click(info, R.id.ll_Address);
        // Kept as a controller so that EditAddressActivity's replies can be delivered to this list
        // through newIntent.
        ActivityController<AddressActivity> c = Robolectric.buildActivity(AddressActivity.class,
                shadowOf(info).getNextStartedActivity()).setup();
        settle();
        AddressActivity list = c.get();
        // The demo account starts with one saved address.
        assertTrue(rows(list), rows(list).contains("广东省广州市天河区天河路100号"));

        click(list, R.id.tv_Add);
        EditAddressActivity add = next(list, EditAddressActivity.class);
        type(add, R.id.et_Receiver, "李雷");
        type(add, R.id.et_Phone, "13900000005");
        type(add, R.id.et_Address, "体育西路1号");
        click(add, R.id.tv_Region);
        // Taking the first entry at every level gives the province, city and district that the row
        // check below expects.
        pickFirstRegions();
        click(add, R.id.tv_Save);
        // Saving starts AddressActivity again; delivering that intent to the existing list makes
        // it reload.
        c.newIntent(shadowOf(add).getNextStartedActivity());
        settle();
        // A row shows the receiver, the phone, then the region joined to the street, each on its
        // own line.
        assertTrue(rows(list), rows(list).contains("李雷\n13900000005\n广东省广州市天河区体育西路1号"));

        RecyclerView rv = list(list.getWindow().getDecorView(), R.id.recycle_view);
        // Child 1 is the address just added, since the seeded one stays at child 0.
        rv.getChildAt(1).findViewById(R.id.tv_Edit).performClick();
        EditAddressActivity edit = next(list, EditAddressActivity.class);
        // The edit screen opens filled with the chosen address.
        assertEquals("体育西路1号", text(edit, R.id.et_Address));
        type(edit, R.id.et_Receiver, "韩梅梅");
        click(edit, R.id.tv_Save);
        c.newIntent(shadowOf(edit).getNextStartedActivity());
        settle();
        assertTrue(rows(list), rows(list).contains("韩梅梅"));

        rv = list(list.getWindow().getDecorView(), R.id.recycle_view);
        // Child 0 is still the seeded address; deleting it must leave the edited one in place.
        rv.getChildAt(0).findViewById(R.id.tv_Delete).performClick();
        settle();
        assertFalse(rows(list), rows(list).contains("天河路100号"));
        assertTrue(rows(list).contains("韩梅梅"));
    }

    @Test
    public void settingsSwitchesCacheUpdateAgreementsAndAbout() {
        signedIn();
        SettingActivity settings = start(SettingActivity.class);
        ((Switch) settings.findViewById(R.id.st_Network_Type)).setChecked(true);
        ((Switch) settings.findViewById(R.id.st_Push)).setChecked(true);
        // Turning the network switch on stores "1" under WIFIPlay.
        assertEquals("1", AppUtils.getStringPref("WIFIPlay"));
        ((Switch) settings.findViewById(R.id.st_Network_Type)).setChecked(false);
        assertEquals("0", AppUtils.getStringPref("WIFIPlay")); // the players' mobile-data warning reads "0"
        // A second settings screen reads the stored prefs back: push stays on and the network
        // switch stays off.
        SettingActivity again = start(SettingActivity.class);
        assertTrue(((Switch) again.findViewById(R.id.st_Push)).isChecked());
        assertFalse(((Switch) again.findViewById(R.id.st_Network_Type)).isChecked());

        click(settings, R.id.ll_Clear_Cache);
        click(dialog().findViewById(android.R.id.content), R.id.tv_Confirm);
        assertEquals("缓存清理成功", ShadowToast.getTextOfLatestToast());

        click(settings, R.id.ll_Version);
        // The update dialog shows the release notes the server sent.
        assertEquals("1. 新增学习计划\n2. 修复已知问题", text(dialog().findViewById(android.R.id.content), R.id.tv_Content));
        // Storage permissions are granted before the confirm, which starts the download.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        click(dialog().findViewById(android.R.id.content), R.id.tv_Confirm);
        Intent install = shadowOf(settings).getNextStartedActivity(); // the downloaded update goes to the installer
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The installer gets a file that is not empty.
        assertTrue(new File(install.getData().getPath()).length() > 0);

        click(settings, R.id.ll_User_Agreement);
        ServiceAgreementActivity agreement = next(settings, ServiceAgreementActivity.class);
        assertEquals("用户协议", text(agreement, R.id.tv_Title));
        // The user agreement page is loaded with type=2 as its last query parameter.
        assertTrue(shadowOf((WebView) agreement.findViewById(R.id.wv_service_agreement)).getLastLoadedUrl().endsWith("&type=2"));

        click(settings, R.id.ll_About_Us);
        AboutUsActivity about = next(settings, AboutUsActivity.class);
        assertEquals("V1.3.1", text(about, R.id.tv_Version));
    }

    @Test
    public void logOut() {
        signedIn();
        SettingActivity settings = start(SettingActivity.class);
        click(settings, R.id.tv_Exit);
        click(dialog().findViewById(android.R.id.content), R.id.tv_Confirm);
        LoGoSignInActivity visitor = next(settings, LoGoSignInActivity.class);
        assertEquals("", AppUtils.getToken());
        // Logging out sets the visitor flag again.
        assertTrue(AppUtils.unusedFlagB);
        // The visitor screen is started with the extra logOut set to true.
        assertTrue(visitor.getIntent().getBooleanExtra("logOut", false));
    }

    @Test
    public void deleteAccountFromAccountSafety() {
        signedIn();
        // The phone is set on AppUtils.user as well, since the account-safety and delete screens
        // below are checked to show it.
        AppUtils.user.setPhone("13800000001");
        SettingActivity settings = start(SettingActivity.class);
        // In settings, ll_Change_Password opens account safety, not a password form.
        click(settings, R.id.ll_Change_Password);
        AccountSafeActivity safe = next(settings, AccountSafeActivity.class);
        assertEquals("13800000001", text(safe, R.id.tv_Phone));
        click(safe, R.id.ll_Delete_User);
        DeleteUserActivity delete = next(safe, DeleteUserActivity.class);
        assertEquals("13800000001", text(delete, R.id.tv_account));
        click(delete, R.id.tv_Exit);
        click(dialog().findViewById(android.R.id.content), R.id.txt_confirm);
        LoGoSignInActivity visitor = next(delete, LoGoSignInActivity.class);
        click(visitor, R.id.tv_logo);
        LoginActivity login = next(visitor, LoginActivity.class);
        submitPassword(login, "demo", "demo123");
        // Once the account is deleted, the server rejects the old demo credentials.
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void applyAsTeacher() {
        signedIn();
        SettingActivity settings = start(SettingActivity.class);
        click(settings, R.id.ll_be_teacher);
        ApplyTeacherActivity apply = next(settings, ApplyTeacherActivity.class);
        type(apply, R.id.et_Name, "王老师");
        type(apply, R.id.et_Phone, "13900000006");
        click(apply, R.id.tv_Subject_Name);
        // The subject picker opens as a popup window; its first group holds the subjects checked
        // here.
        RecyclerView groups = list(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), R.id.rv_Subject);
        RecyclerView subjects = list(groups.getChildAt(0), R.id.rv_Subject_Name);
        // The label is read before the click, so the field can be compared with whatever subject
        // is first.
        String subject = ((TextView) subjects.getChildAt(0).findViewById(R.id.cb_Name)).getText().toString();
        subjects.getChildAt(0).findViewById(R.id.cb_Name).performClick();
        assertEquals(subject, text(apply, R.id.tv_Subject_Name));
        type(apply, R.id.et_Education, "本科");
        type(apply, R.id.et_School_Of_Graduation, "示例大学");
        type(apply, R.id.et_Specialty, "会计学");
        type(apply, R.id.et_Company, "示例公司");
        click(apply, R.id.tv_Save);
        assertEquals("申请已提交，请等待审核", ShadowToast.getTextOfLatestToast());
        assertTrue(apply.isFinishing());
    }

    @Test
    public void helpPagesAndFeedbackWithPhoto() throws Exception {
        signedIn();
        SettingActivity settings = start(SettingActivity.class);
        click(settings, R.id.ll_help);
        HelpFeedbackActivity help = next(settings, HelpFeedbackActivity.class);
        View root = help.getWindow().getDecorView();
        assertEquals("忘记\n密码\n课程\n可以\n", screenText(list(root, R.id.rv_Issue_Menu))); // the grid shows 2+2 characters
        ViewPager pages = help.findViewById(R.id.vp_Help);
        // One page per question type, three in all.
        assertEquals(3, pages.getAdapter().getCount());
        String[] tabs = {"如何更换绑定手机？", "课程有效期多久？", "支付后未开通课程？"}; // each type's questions that are not quick access
        for (int i = 0; i < tabs.length; i++) {
            Fragment tab = help.getSupportFragmentManager().getFragments().get(i);
            // Each page lists one question followed by the list's end-of-data footer.
            assertEquals(tabs[i] + "\n没有更多数据\n", screenText(list(tab.requireView(), R.id.rv_Question)));
        }
        // The second quick-access cell opens its question in WebActivity under that question as
        // title.
        list(root, R.id.rv_Issue_Menu).getChildAt(1).performClick();
        assertEquals("课程可以下载吗？", next(help, WebActivity.class).getIntent().getStringExtra("title"));
        click(help, R.id.ll_Consult);                    // the chat page keeps its own links; others open in the browser
        WebView chat = next(help, WebActivity.class).findViewById(R.id.web);
        // The chat page never loads mixed http and https content.
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, chat.getSettings().getMixedContentMode());
        // A link inside the chat page stays in the view, while a link to any other site goes to an
        // outside browser intent, as the two asserts below check.
        shadowOf(chat).getWebViewClient().shouldOverrideUrlLoading(chat, link("https://yzf.qq.com/xv/web/static/chat/next.html"));
        shadowOf(chat).getWebViewClient().shouldOverrideUrlLoading(chat, link("https://other.example/page"));
        assertEquals("https://yzf.qq.com/xv/web/static/chat/next.html", shadowOf(chat).getLastLoadedUrl());
        assertEquals("https://other.example/page", shadowOf((Activity) chat.getContext()).getNextStartedActivity().getDataString());

        click(help, R.id.ll_Feedback);
        OpinionActivity opinion = next(help, OpinionActivity.class);
        assertEquals("13800000001", text(opinion, R.id.tv_Phone));
        click(opinion, R.id.rl_Add_Picture);
        galleryAnswers(opinion);
        // One picture is counted against a limit of five.
        assertEquals("1/5", text(opinion, R.id.tv_Picture_Number));
        type(opinion, R.id.et_Describe, "视频偶尔卡顿，请检查");
        click(opinion, R.id.tv_Submit);
        assertEquals("反馈提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(opinion.isFinishing());
    }

    /** A tapped link, as the web view hands it to its client. */
    private static WebResourceRequest link(String url) {
        // Returns a GET request from the main frame, made with a user gesture, not a redirect and
        // without headers: a plain tap on a link.
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public java.util.Map<String, String> getRequestHeaders() { return java.util.Collections.emptyMap(); }
        };
    }
}
