/*
 * Connects UnpaidOrderActivity's annotated views and click handler to its layout in the
 * ButterKnife style. The constructor looks up every required view in the source view, which is the
 * window's decor view when only the activity is given. It casts each view to its declared type and
 * stores it in the activity's package-visible field. The back, cancel and pay views also get
 * debouncing click listeners that all forward to onViewClicked. unbind nulls the fields and
 * detaches the listeners, and a second call throws.
 */
package com.app.wkzx.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.wkzx.R;

public class UnpaidOrderActivity_ViewBinding implements Unbinder {
  private UnpaidOrderActivity target;

  /**
   * These three views are kept only so unbind can detach their click listeners.
   */
  private View viewImgBack;

  private View viewCancelOrder;

  private View viewPay;

  @UiThread
  public UnpaidOrderActivity_ViewBinding(UnpaidOrderActivity target) {
    // Binding to the decor view means the layout must already be inflated into the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UnpaidOrderActivity_ViewBinding(final UnpaidOrderActivity target, View source) {
    this.target = target;

    View view;
    // If the id is missing, ButterKnife's lookup throws with a message naming the field and method
    // that required it.
    view = Utils.findRequiredView(source, R.id.img_Back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_Back, "field 'imgBack'", ImageView.class);
    viewImgBack = view;
    // Rapid repeat taps are dropped before reaching onViewClicked, which helps avoid starting the
    // pay screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views with no click handling are found and cast in one step.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_Name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_Phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_Address, "field 'tvAddress'", TextView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_Order_Number, "field 'tvOrderNumber'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_Order_Time, "field 'tvOrderTime'", TextView.class);
    target.tvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_Original_Price, "field 'tvOriginalPrice'", TextView.class);
    target.tvFavourablePrice = Utils.findRequiredViewAsType(source, R.id.tv_Favourable_Price, "field 'tvFavourablePrice'", TextView.class);
    target.tvPayPrice = Utils.findRequiredViewAsType(source, R.id.tv_Pay_Price, "field 'tvPayPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_Cancel_Order, "field 'tvCancelOrder' and method 'onViewClicked'");
    target.tvCancelOrder = Utils.castView(view, R.id.tv_Cancel_Order, "field 'tvCancelOrder'", TextView.class);
    viewCancelOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Pay, "field 'tvPay' and method 'onViewClicked'");
    target.tvPay = Utils.castView(view, R.id.tv_Pay, "field 'tvPay'", TextView.class);
    viewPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_Goods, "field 'rvGoods'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnpaidOrderActivity target = this.target;
    // This guard makes a second unbind fail loudly rather than touch fields that are already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is nulled so the activity no longer points at its views after unbinding.
    target.imgBack = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.tvOrderNumber = null;
    target.tvOrderTime = null;
    target.tvOriginalPrice = null;
    target.tvFavourablePrice = null;
    target.tvPayPrice = null;
    target.tvCancelOrder = null;
    target.tvPay = null;
    target.rvGoods = null;

    // Listeners are cleared before the references are dropped, so the views stop calling into the
    // activity.
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewCancelOrder.setOnClickListener(null);
    viewCancelOrder = null;
    viewPay.setOnClickListener(null);
    viewPay = null;
  }
}
