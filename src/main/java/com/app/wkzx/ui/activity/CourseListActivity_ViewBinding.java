/*
 * Connects CourseListActivity's view fields and its onViewClicked handler to the views of its
 * layout. The constructor looks up every id under a root view and assigns eleven fields. It also
 * routes clicks on four of them (the back icon, title button, year label and close icon) to
 * onViewClicked. unbind reverses all of this and may run only once.
 */
package com.app.wkzx.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.wkzx.R;
import com.flyco.tablayout.SlidingTabLayout;

public class CourseListActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets it to null, and a null value marks the bindings
   * as cleared.
   */
  private CourseListActivity target;

  /**
   * Clickable views are kept here so unbind can detach their listeners after the activity's fields
   * are nulled.
   */
  private View toolbarBackView;
  private View btnTitleView;
  private View tvYearView;
  private View imgCloseView;

  /**
   * Uses the activity window's decor view as the root, so the layout must already be set on the
   * window.
   */
  @UiThread
  public CourseListActivity_ViewBinding(CourseListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseListActivity_ViewBinding(final CourseListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is absent, and castView throws if
    // the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'onViewClicked'");
    target.toolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    toolbarBackView = view;
    // The debouncing listener drops rapid repeat clicks and forwards the rest to onViewClicked,
    // which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_title, "field 'btnTitle' and method 'onViewClicked'");
    target.btnTitle = Utils.castView(view, R.id.btn_title, "field 'btnTitle'", Button.class);
    btnTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in a single call.
    target.titleToolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'titleToolbar'", RelativeLayout.class);
    target.tablayoutType = Utils.findRequiredViewAsType(source, R.id.tablayout_type, "field 'tablayoutType'", SlidingTabLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarEdit = Utils.findRequiredViewAsType(source, R.id.toolbar_edit, "field 'toolbarEdit'", TextView.class);
    target.txtShare = Utils.findRequiredViewAsType(source, R.id.txt_share, "field 'txtShare'", TextView.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_year, "field 'tvYear' and method 'onViewClicked'");
    target.tvYear = Utils.castView(view, R.id.tv_year, "field 'tvYear'", TextView.class);
    tvYearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onViewClicked'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    imgCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_Title, "field 'llTitle'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseListActivity target = this.target;
    // Calling unbind a second time throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarBack = null;
    target.btnTitle = null;
    target.titleToolbar = null;
    target.tablayoutType = null;
    target.toolbarTitle = null;
    target.toolbarEdit = null;
    target.txtShare = null;
    target.viewpager = null;
    target.tvYear = null;
    target.imgClose = null;
    target.llTitle = null;

    // Listeners are removed through the stored references, because the activity's fields are
    // already null at this point.
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
    btnTitleView.setOnClickListener(null);
    btnTitleView = null;
    tvYearView.setOnClickListener(null);
    tvYearView = null;
    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
  }
}
