/*
 * Connects RegisteredAccountActivity to its layout. The constructor looks up each required view by
 * id, stores it in the activity's fields, and attaches click listeners that forward to
 * onViewClicked. unbind reverses all of this. Lookups use ButterKnife's Utils, which throw if a
 * view is missing or of the wrong type and name the field or method from the description string.
 * The binding must therefore be built after the layout is set, and unbind may run only once.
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

public class RegisteredAccountActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is also the marker that the bindings were already cleared.
   */
  private RegisteredAccountActivity target;

  /**
   * Each clickable view is kept here so that unbind can detach its listener later.
   */
  private View viewTxtGetCode;

  private View viewTvGetDialog;

  private View viewImgBack;

  private View viewTvAgreement;

  private View viewTvAffirm;

  private View viewImgSetIsVisible;

  private View viewImgAffirmIsVisible;

  @UiThread
  public RegisteredAccountActivity_ViewBinding(RegisteredAccountActivity target) {
    // Uses the window's decor view as the search root, so the whole window is searched for the
    // ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisteredAccountActivity_ViewBinding(final RegisteredAccountActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if the id is missing or the view is not an EditText. The quoted
    // string appears in that message.
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    target.rllPhone = Utils.findRequiredViewAsType(source, R.id.rll_phone, "field 'rllPhone'", LinearLayout.class);
    target.edtSms = Utils.findRequiredViewAsType(source, R.id.edt_sms, "field 'edtSms'", EditText.class);
    // This view needs both a field and a listener, so it is found once with findRequiredView and
    // then type-checked with castView.
    view = Utils.findRequiredView(source, R.id.txt_get_code, "field 'txtGetCode' and method 'onViewClicked'");
    target.txtGetCode = Utils.castView(view, R.id.txt_get_code, "field 'txtGetCode'", TextView.class);
    viewTxtGetCode = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread runs the
    // re-enable it posts after each click, so a rapid double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rllSms = Utils.findRequiredViewAsType(source, R.id.rll_sms, "field 'rllSms'", LinearLayout.class);
    target.edtPasswordA = Utils.findRequiredViewAsType(source, R.id.edt_password_a, "field 'edtPasswordA'", EditText.class);
    target.rllPasswordA = Utils.findRequiredViewAsType(source, R.id.rll_password_a, "field 'rllPasswordA'", LinearLayout.class);
    target.edtPasswordB = Utils.findRequiredViewAsType(source, R.id.edt_password_b, "field 'edtPasswordB'", EditText.class);
    target.edtInvite = Utils.findRequiredViewAsType(source, R.id.edt_password_invite, "field 'edtInvite'", EditText.class);
    target.rllPasswordB = Utils.findRequiredViewAsType(source, R.id.rll_password_b, "field 'rllPasswordB'", LinearLayout.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.cb_login_check_agreement, "field 'checkBox'", CheckBox.class);
    // Views that only have a click handler are kept in this class's fields, not in the activity.
    view = Utils.findRequiredView(source, R.id.tv_get_dialog, "method 'onViewClicked'");
    viewTvGetDialog = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_Back, "method 'onViewClicked'");
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Agreement, "method 'onViewClicked'");
    viewTvAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Affirm, "method 'onViewClicked'");
    viewTvAffirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_Set_IsVisible, "method 'onViewClicked'");
    viewImgSetIsVisible = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_Affirm_IsVisible, "method 'onViewClicked'");
    viewImgAffirmIsVisible = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisteredAccountActivity target = this.target;
    // A second call to unbind fails here instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clears the reference first, so any later unbind call hits the check above.
    this.target = null;

    target.edtPhone = null;
    target.rllPhone = null;
    target.edtSms = null;
    target.txtGetCode = null;
    target.rllSms = null;
    target.edtPasswordA = null;
    target.rllPasswordA = null;
    target.edtPasswordB = null;
    target.edtInvite = null;
    target.rllPasswordB = null;
    target.checkBox = null;

    // Removes the listeners, because each anonymous listener holds the final target; views that
    // outlive the activity would otherwise keep it reachable.
    viewTxtGetCode.setOnClickListener(null);
    viewTxtGetCode = null;
    viewTvGetDialog.setOnClickListener(null);
    viewTvGetDialog = null;
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewTvAgreement.setOnClickListener(null);
    viewTvAgreement = null;
    viewTvAffirm.setOnClickListener(null);
    viewTvAffirm = null;
    viewImgSetIsVisible.setOnClickListener(null);
    viewImgSetIsVisible = null;
    viewImgAffirmIsVisible.setOnClickListener(null);
    viewImgAffirmIsVisible = null;
  }
}
