/*
 * Connects LiveFragment's three view fields to its layout, wires the two header tiles to
 * onViewClicked, and releases all of it in unbind. Each tile's click goes through a
 * DebouncingOnClickListener, which drops clicks that come in quick succession. The tile views are
 * kept in fields so their listeners can be removed later.
 */
package com.app.wkzx.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.wkzx.R;
import com.app.wkzx.ui.custom_view.DampScrollView;
import com.app.wkzx.ui.custom_view.PullDownRefreshLayout;

public class LiveFragment_ViewBinding implements Unbinder {
  private LiveFragment target;

  private View viewPublicLive;

  private View viewPackage;

  @UiThread
  public LiveFragment_ViewBinding(final LiveFragment target, View source) {
    this.target = target;

    View view;
    target.rvLive = Utils.findRequiredViewAsType(source, R.id.rv_Live, "field 'rvLive'", RecyclerView.class);
    target.nScrollView = Utils.findRequiredViewAsType(source, R.id.n_ScrollView, "field 'nScrollView'", DampScrollView.class);
    target.pullDownRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pull_Down_RefreshLayout, "field 'pullDownRefreshLayout'", PullDownRefreshLayout.class);
    // These tiles have no field of their own; they are looked up only to attach listeners, and the
    // lookup throws if either id is missing.
    view = Utils.findRequiredView(source, R.id.rl_Public_Live, "method 'onViewClicked'");
    viewPublicLive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_Package, "method 'onViewClicked'");
    viewPackage = view;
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
    LiveFragment target = this.target;
    // A second unbind throws. Removing the listeners drops the tile views' references to the
    // fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvLive = null;
    target.nScrollView = null;
    target.pullDownRefreshLayout = null;

    viewPublicLive.setOnClickListener(null);
    viewPublicLive = null;
    viewPackage.setOnClickListener(null);
    viewPackage = null;
  }
}
