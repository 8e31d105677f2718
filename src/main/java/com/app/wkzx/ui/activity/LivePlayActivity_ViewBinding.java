/*
 * Wires LivePlayActivity's tab layout, chat pager, header views and mask view to their layout
 * views by id. It routes clicks on the back button, the pay-order view and the bottom close icon
 * to onViewClicked. unbind nulls the activity fields, removes the three click listeners and throws
 * if it is called twice.
 */
package com.app.wkzx.ui.activity;

import android.view.View;
import android.widget.ImageView;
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

public class LivePlayActivity_ViewBinding implements Unbinder {
  private LivePlayActivity target;

  private View viewBack;

  private View viewCloseSelectBottom;

  private View viewPayOrder;

  @UiThread
  public LivePlayActivity_ViewBinding(LivePlayActivity target) {
    // Uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LivePlayActivity_ViewBinding(final LivePlayActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with its field description if the id is missing or the view has
    // the wrong type.
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", SlidingTabLayout.class);
    target.vpChat = Utils.findRequiredViewAsType(source, R.id.vp_Chat, "field 'vpChat'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.img_Back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_Back, "field 'imgBack'", ImageView.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_Title, "field 'tvTitle'", TextView.class);
    target.tvOnlineNumber = Utils.findRequiredViewAsType(source, R.id.tv_Online_Number, "field 'tvOnlineNumber'", TextView.class);
    target.rl_head = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rl_head'", RelativeLayout.class);
    // The mask is bound as a plain View, so no type cast is checked.
    target.v_mask = Utils.findRequiredView(source, R.id.v_mask, "field 'v_mask'");
    // The pay-order view gets only a click handler and no activity field.
    view = Utils.findRequiredView(source, R.id.tv_pay_order, "method 'onViewClicked'");
    viewPayOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The close icon also gets only a click handler; onViewClicked tells it apart by view id.
    view = Utils.findRequiredView(source, R.id.iv_close_select_bottom, "method 'onViewClicked'");
    viewCloseSelectBottom = view;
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
    LivePlayActivity target = this.target;
    // Clearing target first makes a repeated unbind fail fast instead of touching nulled state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablayout = null;
    target.vpChat = null;
    target.imgBack = null;
    target.tvTitle = null;
    target.tvOnlineNumber = null;
    target.rl_head = null;
    target.v_mask = null;

    // Clears each listener before dropping the reference, so the views no longer hold the
    // activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewPayOrder.setOnClickListener(null);
    viewPayOrder = null;
    viewCloseSelectBottom.setOnClickListener(null);
    viewCloseSelectBottom = null;
  }
}
