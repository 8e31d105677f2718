/*
 * Wires the phone-rebinding screen's views to fields of ChangeChangeBindingPhoneActivity and
 * routes clicks on back, send-code and confirm to its onViewClicked method. The two-argument
 * constructor does every lookup against a root view, and the one-argument form uses the activity
 * window's decor view as that root. The three clickable views are kept in fields only so unbind
 * can detach their listeners. unbind reverses the binding and may be called at most once.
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

public class ChangeChangeBindingPhoneActivity_ViewBinding implements Unbinder {
  private ChangeChangeBindingPhoneActivity target;

  /**
   * Clickable views are held here only so unbind can clear their listeners later.
   */
  private View backView;

  private View affirmView;

  private View sendCodeView;

  @UiThread
  public ChangeChangeBindingPhoneActivity_ViewBinding(ChangeChangeBindingPhoneActivity target) {
    // All ids are looked up under the window's decor view, so the activity's layout must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeChangeBindingPhoneActivity_ViewBinding(final ChangeChangeBindingPhoneActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source, and the quoted description names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.img_Back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_Back, "field 'imgBack'", ImageView.class);
    backView = view;
    // The debouncing listener drops a rapid repeat click and forwards the clicked view, so
    // onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Send_Code, "field 'tvSendCode' and method 'onViewClicked'");
    target.tvSendCode = Utils.castView(view, R.id.tv_Send_Code, "field 'tvSendCode'", TextView.class);
    sendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_Code, "field 'etCode'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_Phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_Affirm, "field 'tvAffirm' and method 'onViewClicked'");
    target.tvAffirm = Utils.castView(view, R.id.tv_Affirm, "field 'tvAffirm'", TextView.class);
    affirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_User_Phone, "field 'tvUserPhone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeChangeBindingPhoneActivity target = this.target;
    // A second unbind fails here because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvSendCode = null;
    target.etCode = null;
    target.etPhone = null;
    target.tvAffirm = null;
    target.tvUserPhone = null;

    // Detaching the listeners drops each anonymous listener's reference to the activity.
    backView.setOnClickListener(null);
    backView = null;
    sendCodeView.setOnClickListener(null);
    sendCodeView = null;
    affirmView.setOnClickListener(null);
    affirmView = null;
  }
}
