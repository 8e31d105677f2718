/*
 * Binds ComboDetailActivity's view fields to views found by id under a root view, and sends clicks
 * on six of those views to the activity's one onViewClicked handler through debouncing listeners.
 * The constructor does all lookups and wiring at once. Later, unbind nulls the activity's fields
 * and removes the listeners, using the six View fields kept here for that. Construct it once the
 * layout is in place, and call unbind at most once.
 */
package com.app.wkzx.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.wkzx.R;
import com.app.wkzx.ui.custom_view.NoScrollViewPager;
import com.flyco.tablayout.SlidingTabLayout;

public class ComboDetailActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; unbind sets it to null, and that null is how a second unbind call
     * is detected.
     */
    private ComboDetailActivity target;

    /**
     * Kept only so unbind can remove the click listeners; tv_show_bottom and tv_coupon_btn have no
     * matching field on the activity, so these are the only references to them.
     */
    private View viewShowBottom;
    private View viewBack;
    private View viewDownload;
    private View viewClick;
    private View viewCustomerService;
    private View viewCouponBtn;

    @UiThread
    public ComboDetailActivity_ViewBinding(ComboDetailActivity target) {
        // Searches from the window's decor view, so every id below must already be in the
        // activity's inflated content or construction throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ComboDetailActivity_ViewBinding(final ComboDetailActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is absent or the view is not of the given class;
        // the quoted text names the field in that error message.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_Title, "field 'tvTitle'", TextView.class);
        target.tvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_Introduce, "field 'tvIntroduce'", TextView.class);
        target.tvClassHour = Utils.findRequiredViewAsType(source, R.id.tv_Class_Hour, "field 'tvClassHour'", TextView.class);
        target.tvInDate = Utils.findRequiredViewAsType(source, R.id.tv_InDate, "field 'tvInDate'", TextView.class);
        target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
        target.tvCountPrice = Utils.findRequiredViewAsType(source, R.id.tv_count_price_detail, "field 'tvCountPrice'", TextView.class);
        target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_old_price_detail, "field 'tvOldPrice'", TextView.class);
        target.llTag = Utils.findRequiredViewAsType(source, R.id.ll_Tag, "field 'llTag'", LinearLayout.class);
        target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", SlidingTabLayout.class);
        target.vpCourseDetails = Utils.findRequiredViewAsType(source, R.id.vp_Course_Details, "field 'vpCourseDetails'", NoScrollViewPager.class);
        // Views that are both stored and clickable are first found untyped and then cast, so the
        // same View can go both into the activity field and into viewCustomerService for unbind.
        view = Utils.findRequiredView(source, R.id.tv_Customer_Service, "field 'tvCustomerService' and method 'onViewClicked'");
        target.tvCustomerService = Utils.castView(view, R.id.tv_Customer_Service, "field 'tvCustomerService'", TextView.class);
        viewCustomerService = view;
        // All six listeners forward to the same onViewClicked, so that method must tell the views
        // apart by id; the debouncing base class suppresses repeat clicks that arrive in quick
        // succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_Download, "field 'tvDownload' and method 'onViewClicked'");
        target.tvDownload = Utils.castView(view, R.id.tv_Download, "field 'tvDownload'", TextView.class);
        viewDownload = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_Back, "field 'imgBack' and method 'onViewClicked'");
        target.imgBack = Utils.castView(view, R.id.img_Back, "field 'imgBack'", ImageView.class);
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'ivPlay'", ImageView.class);
        target.llPrice = Utils.findRequiredViewAsType(source, R.id.ll_Price, "field 'llPrice'", LinearLayout.class);
        target.llBottomView = Utils.findRequiredViewAsType(source, R.id.layout_bottom_view, "field 'llBottomView'", LinearLayout.class);
        target.rv_list_tag = Utils.findRequiredViewAsType(source, R.id.rv_list_tag, "field 'rv_list_tag'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_click, "field 'tvClick' and method 'onViewClicked'");
        target.tvClick = Utils.castView(view, R.id.tv_click, "field 'tvClick'", TextView.class);
        viewClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llVail = Utils.findRequiredViewAsType(source, R.id.ll_vail, "field 'llVail'", LinearLayout.class);
        target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_coupon, "field 'llLayout'", RelativeLayout.class);
        target.tvCoupon1 = Utils.findRequiredViewAsType(source, R.id.tv_coupon1, "field 'tvCoupon1'", TextView.class);
        target.tvCoupon2 = Utils.findRequiredViewAsType(source, R.id.tv_coupon2, "field 'tvCoupon2'", TextView.class);
        target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
        target.ivDiscount = Utils.findRequiredViewAsType(source, R.id.iv_discount, "field 'ivDiscount'", ImageView.class);
        // Only a listener is attached here; the activity has no field for this view, so the
        // description names just the method.
        view = Utils.findRequiredView(source, R.id.tv_show_bottom, "method 'onViewClicked'");
        viewShowBottom = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_coupon_btn, "method 'onViewClicked'");
        viewCouponBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Needs a bound instance: target is cleared first, so a second call finds null and throws
     * instead of touching the fields twice.
     */
    @Override
    @CallSuper
    public void unbind() {
        ComboDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields drops its references to the view tree, so the views can be
        // released even while the activity object lives on.
        target.tvTitle = null;
        target.tvIntroduce = null;
        target.tvClassHour = null;
        target.tvInDate = null;
        target.tvTag = null;
        target.tvCountPrice = null;
        target.tvOldPrice = null;
        target.llTag = null;
        target.tablayout = null;
        target.vpCourseDetails = null;
        target.tvCustomerService = null;
        target.tvDownload = null;
        target.imgBack = null;
        target.ivPlay = null;
        target.llPrice = null;
        target.llBottomView = null;
        target.rv_list_tag = null;
        target.tvClick = null;
        target.llVail = null;
        target.llLayout = null;
        target.tvCoupon1 = null;
        target.tvCoupon2 = null;
        target.tvDiscount = null;
        target.ivDiscount = null;

        // Removing the listeners stops these views from calling back into an unbound activity; the
        // stored references are then cleared too.
        viewCustomerService.setOnClickListener(null);
        viewCustomerService = null;
        viewDownload.setOnClickListener(null);
        viewDownload = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewClick.setOnClickListener(null);
        viewClick = null;
        viewShowBottom.setOnClickListener(null);
        viewShowBottom = null;
        viewCouponBtn.setOnClickListener(null);
        viewCouponBtn = null;
    }
}
