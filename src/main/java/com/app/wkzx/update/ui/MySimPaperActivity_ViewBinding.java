/*
 * Wires MySimPaperActivity's ViewPager and tab strip to their layout views and clears both on
 * unbind. The one-argument constructor searches the window's decor view. A lookup throws when an
 * id is missing or the view has another type, and a second unbind throws because target was
 * cleared.
 */
package com.app.wkzx.update.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.wkzx.R;
import com.flyco.tablayout.SlidingTabLayout;

public class MySimPaperActivity_ViewBinding implements Unbinder {
  private MySimPaperActivity target;

  @UiThread
  public MySimPaperActivity_ViewBinding(MySimPaperActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MySimPaperActivity_ViewBinding(MySimPaperActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.simVip, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tabLayout'", SlidingTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MySimPaperActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;
  }
}
