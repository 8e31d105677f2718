/*
 * Binds the question-bank product page: fifteen views are looked up by id into the activity's
 * fields, and six clickable views get a debounced listener forwarding to the activity's
 * onViewClicked. The clickable views are held privately so unbind can detach them, including
 * tv_Cut and tv_coupon_btn, which have no field on the activity. unbind releases everything and
 * may run only once.
 */
package com.app.wkzx.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.app.wkzx.R;

/** Binds QuestionBankDetailsActivity's views and click handlers, as ButterKnife's generated bindings do. */
public class QuestionBankDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind; null means the bindings are already
   * released.
   */
  private QuestionBankDetailsActivity target;

  /**
   * Kept only for unbind, which removes each listener before dropping the reference.
   */
  private View viewImgBack;
  private View viewTvCollect;
  private View viewTvCustomerService;
  private View viewTvCut;
  private View viewTvPay;
  private View viewTvCouponBtn;

  @UiThread
  public QuestionBankDetailsActivity_ViewBinding(QuestionBankDetailsActivity target) {
    // Searches the whole window through its decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuestionBankDetailsActivity_ViewBinding(final QuestionBankDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description if the layout lacks the id, so a renamed id
    // shows up at bind time rather than at click time.
    view = Utils.findRequiredView(source, R.id.img_Back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_Back, "field 'imgBack'", ImageView.class);
    viewImgBack = view;
    // Debounced, so a quick second tap is ignored instead of reaching onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same method and pass the tapped view.
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_Title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_Customer_Service, "field 'tvCustomerService' and method 'onViewClicked'");
    target.tvCustomerService = Utils.castView(view, R.id.tv_Customer_Service, "field 'tvCustomerService'", TextView.class);
    viewTvCustomerService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Collect, "field 'tvCollect' and method 'onViewClicked'");
    target.tvCollect = Utils.castView(view, R.id.tv_Collect, "field 'tvCollect'", TextView.class);
    viewTvCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views are only displayed, so they get no listener.
    target.tvPloidy = Utils.findRequiredViewAsType(source, R.id.tv_Ploidy, "field 'tvPloidy'", TextView.class);
    target.tvInDate = Utils.findRequiredViewAsType(source, R.id.tv_InDate, "field 'tvInDate'", TextView.class);
    target.tvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_Original_Price, "field 'tvOriginalPrice'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_Price, "field 'tvPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_Pay, "field 'tvPay' and method 'onViewClicked'");
    target.tvPay = Utils.castView(view, R.id.tv_Pay, "field 'tvPay'", TextView.class);
    viewTvPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSubjectName = Utils.findRequiredViewAsType(source, R.id.tv_Subject_Name, "field 'tvSubjectName'", TextView.class);
    target.llSelectSubject = Utils.findRequiredViewAsType(source, R.id.ll_Select_Subject, "field 'llSelectSubject'", LinearLayout.class);
    // Field names and ids follow different styles here (fl_layout, and llLayout for ll_coupon), so
    // match by id, not by name, when editing the layout.
    target.fl_layout = Utils.findRequiredViewAsType(source, R.id.fl_layout, "field 'fl_layout'", FrameLayout.class);
    target.tvCoupon1 = Utils.findRequiredViewAsType(source, R.id.tv_coupon1, "field 'tvCoupon1'", TextView.class);
    target.tvCoupon2 = Utils.findRequiredViewAsType(source, R.id.tv_coupon2, "field 'tvCoupon2'", TextView.class);
    // The ll_coupon view must be a RelativeLayout; the typed lookup fails if the layout declares
    // another class.
    target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_coupon, "field 'llLayout'", RelativeLayout.class);
    // Click-only view: there is no activity field, so the reference is held only in viewTvCut.
    view = Utils.findRequiredView(source, R.id.tv_Cut, "method 'onViewClicked'");
    viewTvCut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_coupon_btn, "method 'onViewClicked'");
    viewTvCouponBtn = view;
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
    QuestionBankDetailsActivity target = this.target;
    // A second unbind throws here; clearing the field right after is what makes the first call
    // count as done.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the activity's view fields keeps the activity from holding the views after unbind.
    target.imgBack = null;
    target.tvTitle = null;
    target.tvCustomerService = null;
    target.tvCollect = null;
    target.tvPloidy = null;
    target.tvInDate = null;
    target.tvOriginalPrice = null;
    target.tvPrice = null;
    target.tvPay = null;
    target.tvSubjectName = null;
    target.llSelectSubject = null;
    target.fl_layout = null;
    target.tvCoupon1 = null;
    target.tvCoupon2 = null;
    target.llLayout = null;

    // The listeners capture the activity, so each one is removed from its view as well.
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewTvCollect.setOnClickListener(null);
    viewTvCollect = null;
    viewTvCustomerService.setOnClickListener(null);
    viewTvCustomerService = null;
    viewTvCut.setOnClickListener(null);
    viewTvCut = null;
    viewTvPay.setOnClickListener(null);
    viewTvPay = null;
    viewTvCouponBtn.setOnClickListener(null);
    viewTvCouponBtn = null;
  }
}
