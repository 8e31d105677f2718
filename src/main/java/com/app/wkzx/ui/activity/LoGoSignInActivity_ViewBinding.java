/*
 * Binds three text views of LoGoSignInActivity into its tvLogo, tvSignIn and tvStroll fields, and
 * routes a click on any of them to the activity's single onViewClicked(View), which must tell them
 * apart by id. The constructor finds each view under the given root and keeps its own reference to
 * it. unbind uses those references to detach the listeners and nulls its own and the activity's
 * fields, so it can run once per binding.
 */
package com.app.wkzx.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.wkzx.R;

public class LoGoSignInActivity_ViewBinding implements Unbinder {
  private LoGoSignInActivity target;

  /**
   * Kept only so unbind can remove the click listener; the other two view fields serve the same
   * purpose.
   */
  private View viewTvLogo;

  private View viewTvSignIn;

  private View viewTvStroll;

  @UiThread
  public LoGoSignInActivity_ViewBinding(LoGoSignInActivity target) {
    // With no explicit root, views are searched in the window's decor view, so the activity's
    // content must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoGoSignInActivity_ViewBinding(final LoGoSignInActivity target, View source) {
    this.target = target;

    View view;
    // Throws if no view with this id exists under source; the text names the field and method in
    // that error message.
    view = Utils.findRequiredView(source, R.id.tv_logo, "field 'tvLogo' and method 'onViewClicked'");
    target.tvLogo = Utils.castView(view, R.id.tv_logo, "field 'tvLogo'", TextView.class);
    viewTvLogo = view;
    // The debouncing listener drops a second click that arrives before the first was handled, so a
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Sign_In, "field 'tvSignIn' and method 'onViewClicked'");
    target.tvSignIn = Utils.castView(view, R.id.tv_Sign_In, "field 'tvSignIn'", TextView.class);
    viewTvSignIn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Stroll, "field 'tvStroll' and method 'onViewClicked'");
    target.tvStroll = Utils.castView(view, R.id.tv_Stroll, "field 'tvStroll'", TextView.class);
    viewTvStroll = view;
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
    LoGoSignInActivity target = this.target;
    // A second unbind call fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLogo = null;
    target.tvSignIn = null;
    target.tvStroll = null;

    viewTvLogo.setOnClickListener(null);
    viewTvLogo = null;
    viewTvSignIn.setOnClickListener(null);
    viewTvSignIn = null;
    viewTvStroll.setOnClickListener(null);
    viewTvStroll = null;
  }
}
