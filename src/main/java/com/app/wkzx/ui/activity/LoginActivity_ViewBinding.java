/*
 * Connects LoginActivity's fifteen @BindView fields and twelve clickable views to the layout under
 * a given root. Each lookup checks that the view exists and has the declared type. A clickable
 * view that also has a field fills that field with the same view that gets the listener. The
 * dialog, agreement, sign-in, platform and close buttons are only clickable. Every click goes to
 * the single onViewClicked(View), which switches on the id. The binding keeps its own references
 * to the twelve clickable views so unbind can detach their listeners and clear the activity's
 * fields, after which a second call is refused.
 */
package com.app.wkzx.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.wkzx.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Each view field here exists only so unbind can remove the listener from the view it was set
   * on.
   */
  private View viewTxtTologin;

  private View viewTxtQuick;

  private View viewTxtGetCode;

  private View viewTxtForget;

  private View viewTvGetDialog;

  private View viewTvGetDialogSm;

  private View viewTvUserAgreement;

  private View viewTvPrivacyAgreement;

  private View viewTvSignIn;

  private View viewImgWeChat;

  private View viewImgQq;

  private View viewImgClose;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searches the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an exception naming the field and method if the id is missing under source;
    // castView then checks that the view is a TextView.
    view = Utils.findRequiredView(source, R.id.txt_tologin, "field 'txtTologin' and method 'onViewClicked'");
    target.txtTologin = Utils.castView(view, R.id.txt_tologin, "field 'txtTologin'", TextView.class);
    viewTxtTologin = view;
    // The debouncing listener ignores a click that arrives before the previous one finished, so
    // one double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_quick, "field 'txtQuick' and method 'onViewClicked'");
    target.txtQuick = Utils.castView(view, R.id.txt_quick, "field 'txtQuick'", TextView.class);
    viewTxtQuick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Input fields get no listener here; findRequiredViewAsType finds the view and checks its type
    // in one call.
    target.edtUser = Utils.findRequiredViewAsType(source, R.id.edt_user, "field 'edtUser'", EditText.class);
    target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'edtPassword'", EditText.class);
    target.edtInvite = Utils.findRequiredViewAsType(source, R.id.edt_invite, "field 'edtInvite'", EditText.class);
    target.edtInviteSm = Utils.findRequiredViewAsType(source, R.id.edt_invite_sm, "field 'edtInviteSm'", EditText.class);
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    target.edtSms = Utils.findRequiredViewAsType(source, R.id.edt_sms, "field 'edtSms'", EditText.class);
    view = Utils.findRequiredView(source, R.id.txt_get_code, "field 'txtGetCode' and method 'onViewClicked'");
    target.txtGetCode = Utils.castView(view, R.id.txt_get_code, "field 'txtGetCode'", TextView.class);
    viewTxtGetCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // txtButton gets no click listener here; its handler is the SafeClickListener set in
    // LoginActivity.initView.
    target.txtButton = Utils.findRequiredViewAsType(source, R.id.txt_button, "field 'txtButton'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_forget, "field 'txtForget' and method 'onViewClicked'");
    target.txtForget = Utils.castView(view, R.id.txt_forget, "field 'txtForget'", TextView.class);
    viewTxtForget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llPassword = Utils.findRequiredViewAsType(source, R.id.ll_Password, "field 'llPassword'", LinearLayout.class);
    target.llCodeLog = Utils.findRequiredViewAsType(source, R.id.ll_Code_Log, "field 'llCodeLog'", LinearLayout.class);
    target.llLoginRoot = Utils.findRequiredViewAsType(source, R.id.ll_Login_Root, "field 'llLoginRoot'", LinearLayout.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.cb_login_check_agreement, "field 'checkBox'", CheckBox.class);
    // This link is clickable but has no field in the activity, so only the binding holds a
    // reference to it.
    view = Utils.findRequiredView(source, R.id.tv_get_dialog, "method 'onViewClicked'");
    viewTvGetDialog = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_get_dialog_sm, "method 'onViewClicked'");
    viewTvGetDialogSm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_UserAgreement, "method 'onViewClicked'");
    viewTvUserAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_PrivacyAgreement, "method 'onViewClicked'");
    viewTvPrivacyAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Sign_In, "method 'onViewClicked'");
    viewTvSignIn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_WeChat, "method 'onViewClicked'");
    viewImgWeChat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_Qq, "method 'onViewClicked'");
    viewImgQq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_Close, "method 'onViewClicked'");
    viewImgClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second call fails here without touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields means any use of them after unbind sees null rather than the
    // old views.
    target.txtTologin = null;
    target.txtQuick = null;
    target.edtUser = null;
    target.edtPassword = null;
    target.edtInvite = null;
    target.edtInviteSm = null;
    target.edtPhone = null;
    target.edtSms = null;
    target.txtGetCode = null;
    target.txtButton = null;
    target.txtForget = null;
    target.llPassword = null;
    target.llCodeLog = null;
    target.llLoginRoot = null;
    target.checkBox = null;

    // Removing each listener drops the view's hold on the anonymous listener, which references the
    // activity.
    viewTxtTologin.setOnClickListener(null);
    viewTxtTologin = null;
    viewTxtQuick.setOnClickListener(null);
    viewTxtQuick = null;
    viewTxtGetCode.setOnClickListener(null);
    viewTxtGetCode = null;
    viewTxtForget.setOnClickListener(null);
    viewTxtForget = null;
    viewTvGetDialog.setOnClickListener(null);
    viewTvGetDialog = null;
    viewTvGetDialogSm.setOnClickListener(null);
    viewTvGetDialogSm = null;
    viewTvUserAgreement.setOnClickListener(null);
    viewTvUserAgreement = null;
    viewTvPrivacyAgreement.setOnClickListener(null);
    viewTvPrivacyAgreement = null;
    viewTvSignIn.setOnClickListener(null);
    viewTvSignIn = null;
    viewImgWeChat.setOnClickListener(null);
    viewImgWeChat = null;
    viewImgQq.setOnClickListener(null);
    viewImgQq = null;
    viewImgClose.setOnClickListener(null);
    viewImgClose = null;
  }
}
