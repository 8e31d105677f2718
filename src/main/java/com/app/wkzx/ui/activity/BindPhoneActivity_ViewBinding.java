/*
 * Connects BindPhoneActivity to its layout. Each of its seven view fields is looked up by id under
 * the source view and cast to its type. The back, code and confirm views get click listeners that
 * call onViewClicked. unbind clears the fields and those listeners and may run only once.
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

public class BindPhoneActivity_ViewBinding implements Unbinder {
  private BindPhoneActivity target;

  private View viewImgBack;

  private View viewTvCode;

  private View viewTvAffirm;

  @UiThread
  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    // Passing the decor view lets the lookups search the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    this.target = target;

    View view;
    // Throws with this description if img_Back is missing from the layout, so a renamed id fails
    // at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.img_Back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_Back, "field 'imgBack'", ImageView.class);
    viewImgBack = view;
    // DebouncingOnClickListener passes clicks to doClick but drops rapid repeats, which keeps a
    // quick double tap from sending two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_Title, "field 'tvTitle'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_Phone, "field 'etPhone'", EditText.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_Tip, "field 'tvTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_Code, "field 'tvCode' and method 'onViewClicked'");
    target.tvCode = Utils.castView(view, R.id.tv_Code, "field 'tvCode'", TextView.class);
    // Kept so unbind can remove this listener; target.tvCode is nulled before that happens.
    viewTvCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Affirm, "field 'tvAffirm' and method 'onViewClicked'");
    target.tvAffirm = Utils.castView(view, R.id.tv_Affirm, "field 'tvAffirm'", TextView.class);
    viewTvAffirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // A plain field with no click handler, so only its typed lookup is needed and no view is kept
    // for unbind.
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_Code, "field 'etCode'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindPhoneActivity target = this.target;
    // Guards against a second unbind; the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.etPhone = null;
    target.tvTip = null;
    target.tvCode = null;
    target.tvAffirm = null;
    target.etCode = null;

    // The listeners are detached through the saved views because the activity's fields were
    // already nulled above.
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewTvCode.setOnClickListener(null);
    viewTvCode = null;
    viewTvAffirm.setOnClickListener(null);
    viewTvAffirm = null;
  }
}
