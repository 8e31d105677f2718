/*
 * Connects NewsFragment's annotated fields to views found by id in the inflated layout. It routes
 * taps on four of them to onViewClicked. The constructor finds and type-checks each required view
 * and throws if one is missing or has the wrong type. It keeps the clickable views so unbind can
 * detach their listeners. unbind clears every field, and a second call throws.
 */
package com.app.wkzx.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.wkzx.R;
import com.app.wkzx.ui.custom_view.MyViewPager;
import com.flyco.tablayout.SlidingTabLayout;

public class NewsFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which makes it the marker that bindings are already gone.
   */
  private NewsFragment target;

  /**
   * Clickable views are kept so unbind can remove the listeners, which hold a reference to the
   * fragment.
   */
  private View viewTvSearch;

  private View viewTvService;

  private View viewLlSubjectName;

  private View viewTvProScreen;

  @UiThread
  public NewsFragment_ViewBinding(final NewsFragment target, View source) {
    this.target = target;

    View view;
    // The string only names the field in the error raised when the view is missing or has the
    // wrong type.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager_news, "field 'viewpager'", MyViewPager.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", SlidingTabLayout.class);
    target.tvSubjectName = Utils.findRequiredViewAsType(source, R.id.tv_Subject_Name, "field 'tvSubjectName'", TextView.class);
    // Clickable views are found as plain View first, so the same object can be cast into the field
    // and also receive the listener.
    view = Utils.findRequiredView(source, R.id.tv_Search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_Search, "field 'tvSearch'", TextView.class);
    viewTvSearch = view;
    // The debouncing listener drops rapid repeat clicks before forwarding to onViewClicked, which
    // tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Service, "field 'tvService' and method 'onViewClicked'");
    target.tvService = Utils.castView(view, R.id.tv_Service, "field 'tvService'", TextView.class);
    viewTvService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_Title, "field 'llTitle'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_Subject_Name, "field 'llSubjectName' and method 'onViewClicked'");
    target.llSubjectName = Utils.castView(view, R.id.ll_Subject_Name, "field 'llSubjectName'", LinearLayout.class);
    viewLlSubjectName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.imgExpand = Utils.findRequiredViewAsType(source, R.id.img_Expand, "field 'imgExpand'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_pro_screen, "field 'tvProScreen' and method 'onViewClicked'");
    target.tvProScreen = Utils.castView(view, R.id.tv_pro_screen, "field 'tvProScreen'", TextView.class);
    viewTvProScreen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsFragment target = this.target;
    // A second unbind throws instead of failing later on the already-nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager = null;
    target.tablayout = null;
    target.tvSubjectName = null;
    target.tvSearch = null;
    target.tvService = null;
    target.llTitle = null;
    target.llSubjectName = null;
    target.imgExpand = null;
    target.tvProScreen = null;

    // Detaching drops the listeners' captured reference to the fragment along with the click
    // routing.
    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;
    viewTvService.setOnClickListener(null);
    viewTvService = null;
    viewLlSubjectName.setOnClickListener(null);
    viewLlSubjectName = null;
    viewTvProScreen.setOnClickListener(null);
    viewTvProScreen = null;
  }
}
