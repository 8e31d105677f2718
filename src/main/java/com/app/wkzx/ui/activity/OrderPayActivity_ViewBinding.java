/*
 * Wires OrderPayActivity to its layout: views for the payment methods, address, coupons, points,
 * gift list and totals. Each required view is found under the root and stored in the activity's
 * field. Every clickable view gets a debouncing listener that forwards to the activity's single
 * onViewClicked and is also kept here. unbind can then clear all fields and detach the twelve
 * listeners, and it throws if called a second time.
 */
package com.app.wkzx.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.app.wkzx.R;
import com.app.wkzx.utils.ExpandableLayout;

/** Binds OrderPayActivity's views and click handlers, as ButterKnife's generated bindings do. */
public class OrderPayActivity_ViewBinding implements Unbinder {
  private OrderPayActivity target;

  /**
   * References kept only so that unbind can detach the listeners. Four of them, union pay, back,
   * change address and user agreement, have no activity field.
   */
  private View viewLlUnionpay;
  private View viewImgBack;
  private View viewLlWxpay;
  private View viewLlAlipay;
  private View viewLlCouponLq;
  private View viewTvChangeAddress;
  private View viewTvAddNewAddress;
  private View viewTxtTopay;
  private View viewTvCouponArrow;
  private View viewTvBestFree;
  private View viewTxtTophone;
  private View viewTvUserAgreement;

  @UiThread
  public OrderPayActivity_ViewBinding(OrderPayActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderPayActivity_ViewBinding(final OrderPayActivity target, View source) {
    this.target = target;

    View view;
    // The coupon arrow is both a field and a click target. The one view serves the field cast, the
    // stored reference and the listener.
    view = Utils.findRequiredView(source, R.id.tv_coupon_arrow, "field 'tvCouponArrow' and method 'onViewClicked'");
    target.tvCouponArrow = Utils.castView(view, R.id.tv_coupon_arrow, "field 'tvCouponArrow'", TextView.class);
    viewTvCouponArrow = view;
    // DebouncingOnClickListener ignores rapid repeat taps before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All twelve clickable views end in this one method, which must tell them apart by the
        // view it receives.
        target.onViewClicked(p0);
      }
    });
    // Plain field lookup that throws if tv_coupon_free is missing or is not a TextView.
    target.couponFree = Utils.findRequiredViewAsType(source, R.id.tv_coupon_free, "field 'couponFree'", TextView.class);
    target.imgUnionPay = Utils.findRequiredViewAsType(source, R.id.img_UnionPay, "field 'imgUnionPay'", ImageView.class);
    // The WeChat and Alipay icons come from iv_wx_pay and iv_ali_pay, ids that do not match their
    // field names.
    target.imgWxpay = Utils.findRequiredViewAsType(source, R.id.iv_wx_pay, "field 'imgWxpay'", ImageView.class);
    target.imgAlipay = Utils.findRequiredViewAsType(source, R.id.iv_ali_pay, "field 'imgAlipay'", ImageView.class);
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_Goods, "field 'rvGoods'", RecyclerView.class);
    // The pay button is kept both as a field and as a click target.
    view = Utils.findRequiredView(source, R.id.txt_topay, "field 'txtTopay' and method 'onViewClicked'");
    target.txtTopay = Utils.castView(view, R.id.txt_topay, "field 'txtTopay'", TextView.class);
    viewTxtTopay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.txtPhone = Utils.findRequiredViewAsType(source, R.id.txt_phone, "field 'txtPhone'", TextView.class);
    target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'txtAddress'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_order_pay_amount, "field 'tvAmount'", TextView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_order_pay_discount, "field 'tvDiscount'", TextView.class);
    target.tvTotalDiscount = Utils.findRequiredViewAsType(source, R.id.tv_order_pay_total_discount, "field 'tvTotalDiscount'", TextView.class);
    // tv_total_price goes to tvTotalPrice, while txt_total_price further down goes to
    // txtTotalPrice. These are two separate views.
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    // The tv_best_free view is stored in a field named tvBest.
    view = Utils.findRequiredView(source, R.id.tv_best_free, "field 'tvBest' and method 'onViewClicked'");
    target.tvBest = Utils.castView(view, R.id.tv_best_free, "field 'tvBest'", TextView.class);
    viewTvBestFree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDiscountCoupon = Utils.findRequiredViewAsType(source, R.id.tv_discount_coupon, "field 'tvDiscountCoupon'", TextView.class);
    target.llCouponsVisi = Utils.findRequiredViewAsType(source, R.id.ll_coupon_visi, "field 'llCouponsVisi'", LinearLayout.class);
    // The coupon row is a RelativeLayout, unlike the LinearLayout rows around it. castView throws
    // if the layout gives it another type.
    view = Utils.findRequiredView(source, R.id.ll_coupon_lq, "field 'llCouponLq' and method 'onViewClicked'");
    target.llCouponLq = Utils.castView(view, R.id.ll_coupon_lq, "field 'llCouponLq'", RelativeLayout.class);
    viewLlCouponLq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtTotalPrice = Utils.findRequiredViewAsType(source, R.id.txt_total_price, "field 'txtTotalPrice'", TextView.class);
    // The add-address view is both a field and a click target.
    view = Utils.findRequiredView(source, R.id.tv_add_new_address, "field 'tvAddAddress' and method 'onViewClicked'");
    target.tvAddAddress = Utils.castView(view, R.id.tv_add_new_address, "field 'tvAddAddress'", TextView.class);
    viewTvAddNewAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_Address, "field 'llAddress'", LinearLayout.class);
    // The agreement checkbox, the gift list, the points views, the switch and the expandable
    // section below are bound as fields only, with no listener set here.
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.cb_electron_check_agreement, "field 'checkBox'", CheckBox.class);
    target.linElectron = Utils.findRequiredViewAsType(source, R.id.lin_electron, "field 'linElectron'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_order_gift, "field 'recyclerView'", RecyclerView.class);
    // The view from txt_toPhone is stored in the field toPhone.
    view = Utils.findRequiredView(source, R.id.txt_toPhone, "field 'toPhone' and method 'onViewClicked'");
    target.toPhone = Utils.castView(view, R.id.txt_toPhone, "field 'toPhone'", TextView.class);
    viewTxtTophone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The WeChat and Alipay rows are fields and click targets. Union pay further down is a click
    // target only.
    view = Utils.findRequiredView(source, R.id.ll_WxPay, "field 'llWxPay' and method 'onViewClicked'");
    target.llWxPay = Utils.castView(view, R.id.ll_WxPay, "field 'llWxPay'", LinearLayout.class);
    viewLlWxpay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_aliPay, "field 'llAliPay' and method 'onViewClicked'");
    target.llAliPay = Utils.castView(view, R.id.ll_aliPay, "field 'llAliPay'", LinearLayout.class);
    viewLlAlipay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPointsMon = Utils.findRequiredViewAsType(source, R.id.tv_points_mon, "field 'tvPointsMon'", TextView.class);
    target.tvPoints = Utils.findRequiredViewAsType(source, R.id.tv_points, "field 'tvPoints'", TextView.class);
    target.llPoints = Utils.findRequiredViewAsType(source, R.id.ll_points, "field 'llPoints'", LinearLayout.class);
    // The Switch is bound from switch_address_manage_default into the field aSwitch.
    target.aSwitch = Utils.findRequiredViewAsType(source, R.id.switch_address_manage_default, "field 'aSwitch'", Switch.class);
    // Cast to the app's own ExpandableLayout, so the view under expand_lin must be of that class.
    target.expandableLayout = Utils.findRequiredViewAsType(source, R.id.expand_lin, "field 'expandableLayout'", ExpandableLayout.class);
    target.tvExpand = Utils.findRequiredViewAsType(source, R.id.tv_expand, "field 'tvExpand'", TextView.class);
    target.ivExpand = Utils.findRequiredViewAsType(source, R.id.iv_expand, "field 'ivExpand'", ImageView.class);
    target.expandLin = Utils.findRequiredViewAsType(source, R.id.expand_btm, "field 'expandLin'", LinearLayout.class);
    target.llGift = Utils.findRequiredViewAsType(source, R.id.ll_gift, "field 'llGift'", LinearLayout.class);
    // From here on the views get listeners but no activity field, so their references live only in
    // this binding.
    view = Utils.findRequiredView(source, R.id.ll_UnionPay, "method 'onViewClicked'");
    viewLlUnionpay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_Back, "method 'onViewClicked'");
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Change_Address, "method 'onViewClicked'");
    viewTvChangeAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_agreement, "method 'onViewClicked'");
    viewTvUserAgreement = view;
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
    OrderPayActivity target = this.target;
    // A second unbind throws. The target reference is dropped before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field the constructor set, so the activity keeps no view references after
    // unbinding.
    target.tvCouponArrow = null;
    target.couponFree = null;
    target.imgUnionPay = null;
    target.imgWxpay = null;
    target.imgAlipay = null;
    target.rvGoods = null;
    target.txtTopay = null;
    target.txtName = null;
    target.txtPhone = null;
    target.txtAddress = null;
    target.tvAmount = null;
    target.tvDiscount = null;
    target.tvTotalDiscount = null;
    target.tvTotalPrice = null;
    target.tvBest = null;
    target.tvDiscountCoupon = null;
    target.llCouponsVisi = null;
    target.llCouponLq = null;
    target.txtTotalPrice = null;
    target.tvAddAddress = null;
    target.llAddress = null;
    target.checkBox = null;
    target.linElectron = null;
    target.recyclerView = null;
    target.toPhone = null;
    target.llWxPay = null;
    target.llAliPay = null;
    target.tvPointsMon = null;
    target.tvPoints = null;
    target.llPoints = null;
    target.aSwitch = null;
    target.expandableLayout = null;
    target.tvExpand = null;
    target.ivExpand = null;
    target.expandLin = null;
    target.llGift = null;

    // Detaches each of the twelve stored listeners and then drops the reference, including those
    // of the views without fields.
    viewLlUnionpay.setOnClickListener(null);
    viewLlUnionpay = null;
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewLlWxpay.setOnClickListener(null);
    viewLlWxpay = null;
    viewLlAlipay.setOnClickListener(null);
    viewLlAlipay = null;
    viewLlCouponLq.setOnClickListener(null);
    viewLlCouponLq = null;
    viewTvChangeAddress.setOnClickListener(null);
    viewTvChangeAddress = null;
    viewTvAddNewAddress.setOnClickListener(null);
    viewTvAddNewAddress = null;
    viewTxtTopay.setOnClickListener(null);
    viewTxtTopay = null;
    viewTvCouponArrow.setOnClickListener(null);
    viewTvCouponArrow = null;
    viewTvBestFree.setOnClickListener(null);
    viewTvBestFree = null;
    viewTxtTophone.setOnClickListener(null);
    viewTxtTophone = null;
    viewTvUserAgreement.setOnClickListener(null);
    viewTvUserAgreement = null;
  }
}
