/*
 * Connects LessonCatalogueActivity's pager, tab layout, tag flow and statistic panel fields to
 * views under a root view. It also routes clicks on two views to the activity's
 * onViewClicked(View). The one-argument constructor uses the window's decor view as the root. Each
 * lookup fails if the id is absent or the type does not match. The two clickable views are held so
 * unbind can remove their listeners.
 */
package com.app.wkzx.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.wkzx.R;
import com.app.wkzx.ui.custom_view.NoScrollViewPager;
import com.flyco.tablayout.SlidingTabLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

public class LessonCatalogueActivity_ViewBinding implements Unbinder {
  private LessonCatalogueActivity target;

  /**
   * Holds the ll_lesson_statisitc view so unbind can detach its listener.
   */
  private View view2131296872;

  /**
   * Holds the iv_close_statistic view for the same reason.
   */
  private View view2131297096;

  @UiThread
  public LessonCatalogueActivity_ViewBinding(LessonCatalogueActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LessonCatalogueActivity_ViewBinding(final LessonCatalogueActivity target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_lesson_catague, "field 'viewPager'", NoScrollViewPager.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", SlidingTabLayout.class);
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.fl_flowlayout, "field 'flowLayout'", TagFlowLayout.class);
    target.llStatistic = Utils.findRequiredViewAsType(source, R.id.ll_statistic, "field 'llStatistic'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_lesson_statisitc, "method 'onViewClicked'");
    view2131296872 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view on so the activity's switch on its id decides whether to open or
        // close the panel.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close_statistic, "method 'onViewClicked'");
    view2131297096 = view;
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
    LessonCatalogueActivity target = this.target;
    // A second unbind finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tablayout = null;
    target.flowLayout = null;
    target.llStatistic = null;

    // Both listeners capture target, so they are removed before the view references are dropped.
    view2131296872.setOnClickListener(null);
    view2131296872 = null;
    view2131297096.setOnClickListener(null);
    view2131297096 = null;
  }
}
