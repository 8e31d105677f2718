/*
 * Binds the order-details screen's thirteen views to the activity's fields. Clicks on the back
 * image, the delete label and the logistics label go to onViewClicked, which dispatches on the
 * view id. The single-argument constructor searches from the window's decor view, so the layout
 * has to be set before it runs. unbind clears every field and listener so the views are no longer
 * referenced through the activity, and a second call throws.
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

public class OrderDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Non-null between construction and unbind; unbind checks it to reject a repeat call.
     */
    private OrderDetailsActivity target;
    /**
     * Clickable views are kept here, separate from the target's fields, so unbind can still reach
     * them to remove listeners after nulling those fields.
     */
    private View viewImgBack;
    private View viewTvDeleteOrder;
    private View viewTvLogistics;

    @UiThread
    public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderDetailsActivity_ViewBinding(final OrderDetailsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException with the given description if the id is
        // missing, so a layout without one of these views fails at bind time.
        view = Utils.findRequiredView(source, R.id.img_Back, "field 'imgBack' and method 'onViewClicked'");
        target.imgBack = Utils.castView(view, R.id.img_Back, "field 'imgBack'", ImageView.class);
        viewImgBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Display-only views use findRequiredViewAsType, which combines the lookup and the class
        // check in one call.
        target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_Pay_Type, "field 'tvPayType'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_Name, "field 'tvName'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_Phone, "field 'tvPhone'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_Address, "field 'tvAddress'", TextView.class);
        target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_Order_Number, "field 'tvOrderNumber'", TextView.class);
        target.tvPlaceOrder = Utils.findRequiredViewAsType(source, R.id.tv_Place_Order, "field 'tvPlaceOrder'", TextView.class);
        target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_Pay_Time, "field 'tvPayTime'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_Price, "field 'tvPrice'", TextView.class);
        target.tvFavourablePrice = Utils.findRequiredViewAsType(source, R.id.tv_Favourable_Price, "field 'tvFavourablePrice'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_Delete_Order, "field 'tvDeleteOrder' and method 'onViewClicked'");
        target.tvDeleteOrder = Utils.castView(view, R.id.tv_Delete_Order, "field 'tvDeleteOrder'", TextView.class);
        viewTvDeleteOrder = view;
        // Delete shares onViewClicked with the back image; the activity's switch tells them apart
        // by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_Logistics, "field 'tvLogistics' and method 'onViewClicked'");
        target.tvLogistics = Utils.castView(view, R.id.tv_Logistics, "field 'tvLogistics'", TextView.class);
        viewTvLogistics = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The goods list is bound without a listener; the activity attaches its adapter and layout
        // manager.
        target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_Goods, "field 'rvGoods'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderDetailsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulled right after the check, so any later unbind on this binding throws.
        this.target = null;

        target.imgBack = null;
        target.tvPayType = null;
        target.tvName = null;
        target.tvPhone = null;
        target.tvAddress = null;
        target.tvOrderNumber = null;
        target.tvPlaceOrder = null;
        target.tvPayTime = null;
        target.tvPrice = null;
        target.tvFavourablePrice = null;
        target.tvDeleteOrder = null;
        target.tvLogistics = null;
        target.rvGoods = null;

        viewImgBack.setOnClickListener(null);
        viewImgBack = null;
        viewTvDeleteOrder.setOnClickListener(null);
        viewTvDeleteOrder = null;
        viewTvLogistics.setOnClickListener(null);
        viewTvLogistics = null;
    }
}
