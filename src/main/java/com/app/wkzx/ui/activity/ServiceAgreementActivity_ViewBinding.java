/*
 * Connects ServiceAgreementActivity to its layout. The constructors look up the back image, title
 * text and WebView in the root view and store them in the activity's fields. The back image also
 * forwards clicks to onViewClicked through a debouncing listener. unbind clears those fields and
 * the listener, and a second unbind throws because target is cleared first.
 */
package com.app.wkzx.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.wkzx.R;

public class ServiceAgreementActivity_ViewBinding implements Unbinder {
  private ServiceAgreementActivity target;

  private View backView;

  @UiThread
  public ServiceAgreementActivity_ViewBinding(ServiceAgreementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceAgreementActivity_ViewBinding(final ServiceAgreementActivity target,
      View source) {
    this.target = target;

    View view;
    // The back image is looked up once and used twice: it is cast into the imgBack field and kept
    // in backView so unbind can remove its click listener.
    view = Utils.findRequiredView(source, R.id.img_Back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_Back, "field 'imgBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_Title, "field 'tvTitle'", TextView.class);
    target.wvAgreement = Utils.findRequiredViewAsType(source, R.id.wv_service_agreement, "field 'wvAgreement'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceAgreementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.wvAgreement = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
