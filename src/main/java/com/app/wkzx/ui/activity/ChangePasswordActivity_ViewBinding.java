/*
 * Binds ChangePasswordActivity's views to its fields and sends clicks on back, send-code, both
 * visibility icons and confirm to its onViewClicked switch. Each lookup in the two-argument
 * constructor fails fast if an id is missing under the root view, and the one-argument form uses
 * the window's decor view as that root. The five clickable views are remembered so unbind can
 * detach their listeners. unbind also nulls the eight bound fields and may run only once.
 */
package com.app.wkzx.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.wkzx.R;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  private ChangePasswordActivity target;

  private View sendCodeView;

  private View passwordVisibleView;

  private View password2VisibleView;

  private View confirmView;

  private View backView;

  @UiThread
  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    // The activity's content must already be set, because every id is looked up under the decor
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
    this.target = target;

    View view;
    // A non-clickable view is found and cast in one call, and a wrong view type fails here with
    // the quoted field name.
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_Code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_Send_Code, "field 'tvSendCode' and method 'onViewClicked'");
    target.tvSendCode = Utils.castView(view, R.id.tv_Send_Code, "field 'tvSendCode'", TextView.class);
    sendCodeView = view;
    // The debouncing listener drops a rapid second tap, so a quick double tap on send-code reaches
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_Password_Visible, "field 'imgPasswordVisible' and method 'onViewClicked'");
    target.imgPasswordVisible = Utils.castView(view, R.id.img_Password_Visible, "field 'imgPasswordVisible'", ImageView.class);
    passwordVisibleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_Password2_Visible, "field 'imgPassword2Visible' and method 'onViewClicked'");
    target.imgPassword2Visible = Utils.castView(view, R.id.img_Password2_Visible, "field 'imgPassword2Visible'", ImageView.class);
    password2VisibleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_Confirm, "field 'tvConfirm'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_Tip, "field 'tvTip'", TextView.class);
    target.etEdtPasswordA = Utils.findRequiredViewAsType(source, R.id.et_edtPasswordA, "field 'etEdtPasswordA'", EditText.class);
    target.etEdtPasswordB = Utils.findRequiredViewAsType(source, R.id.et_edtPasswordB, "field 'etEdtPasswordB'", EditText.class);
    // Back has no field in the activity and is only a click target, so this view is kept just for
    // unbinding.
    view = Utils.findRequiredView(source, R.id.img_Back, "method 'onViewClicked'");
    backView = view;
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
    ChangePasswordActivity target = this.target;
    // A second unbind throws because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCode = null;
    target.tvSendCode = null;
    target.imgPasswordVisible = null;
    target.imgPassword2Visible = null;
    target.tvConfirm = null;
    target.tvTip = null;
    target.etEdtPasswordA = null;
    target.etEdtPasswordB = null;

    // Clearing the listeners drops each anonymous listener's reference to the activity.
    sendCodeView.setOnClickListener(null);
    sendCodeView = null;
    passwordVisibleView.setOnClickListener(null);
    passwordVisibleView = null;
    password2VisibleView.setOnClickListener(null);
    password2VisibleView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
