/*
 * Binds the tab layout, pager and edit label of a DownloadActivity, routes back-icon clicks to
 * onViewClick, and undoes all of it on unbind. Each lookup throws if a required view is missing.
 */
package com.app.wkzx.update.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.wkzx.R;
import com.flyco.tablayout.SlidingTabLayout;

public class DownloadActivity_ViewBinding implements Unbinder {
  private DownloadActivity target;

  private View backView;

  @UiThread
  public DownloadActivity_ViewBinding(DownloadActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DownloadActivity_ViewBinding(final DownloadActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.mi_slidingPaneLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_download_content, "field 'viewPager'", ViewPager.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.img_Back, "method 'onViewClick'");
    // Kept so that unbind can detach the click listener.
    backView = view;
    // Debounced, so rapid repeat taps do not each reach onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DownloadActivity target = this.target;
    // Unbinding twice throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.tvEdit = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
