/*
 * Binds BuyToCourseActivity's views. buttonSub and recyclerView are required lookups, and the
 * class button and the back icon both forward clicks to onViewClick through debouncing listeners.
 * unbind clears the fields and removes both listeners, and may run only once.
 */
package com.app.wkzx.update.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.wkzx.R;

public class BuyToCourseActivity_ViewBinding implements Unbinder {
  private BuyToCourseActivity target;

  private View imgBackView;

  private View dialogButtonCheckView;

  @UiThread
  public BuyToCourseActivity_ViewBinding(BuyToCourseActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyToCourseActivity_ViewBinding(final BuyToCourseActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the buttonSub field and the click handler. The view is kept in
    // dialogButtonCheckView so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.dialog_button_check, "field 'buttonSub' and method 'onViewClick'");
    target.buttonSub = Utils.castView(view, R.id.dialog_button_check, "field 'buttonSub'", TextView.class);
    dialogButtonCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_Curriculum, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_Back, "method 'onViewClick'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyToCourseActivity target = this.target;
    // A second unbind finds target null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonSub = null;
    target.recyclerView = null;

    // Listeners are removed so the kept views no longer reference the activity through target.
    dialogButtonCheckView.setOnClickListener(null);
    dialogButtonCheckView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
