/*
 * Binds ChangeUserInfoActivity's back button, title and input field, and forwards clicks on back
 * and confirm to its onViewClicked. The one-argument constructor looks up ids under the window's
 * decor view. unbind nulls the three fields, detaches both listeners, and throws if it is called
 * twice.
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

public class ChangeUserInfoActivity_ViewBinding implements Unbinder {
  private ChangeUserInfoActivity target;

  /**
   * Kept only so unbind can remove the click listeners.
   */
  private View backView;

  private View confirmView;

  @UiThread
  public ChangeUserInfoActivity_ViewBinding(ChangeUserInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeUserInfoActivity_ViewBinding(final ChangeUserInfoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_Back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_Back, "field 'imgBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_Title, "field 'tvTitle'", TextView.class);
    target.etInfo = Utils.findRequiredViewAsType(source, R.id.et_Info, "field 'etInfo'", EditText.class);
    // Confirm is bound for clicks only, because the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.tv_Confirm, "method 'onViewClicked'");
    confirmView = view;
    // Debounced, so a rapid second tap is dropped before it reaches onViewClicked.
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
    ChangeUserInfoActivity target = this.target;
    // Throws on a second call because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.etInfo = null;

    // Removing the listeners releases the activity reference held by each anonymous listener.
    backView.setOnClickListener(null);
    backView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
