/*
 * Connects ReceiveCouponActivity's bound view fields to views found by id, and attaches debouncing
 * click listeners to the receive, back and more views, all forwarding to onViewClicked. The back
 * and more views have no fields; they are kept here only so unbind can detach their listeners.
 * unbind nulls the fields, removes all three listeners, and throws if called twice.
 */
package com.app.wkzx.update.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.wkzx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ReceiveCouponActivity_ViewBinding implements Unbinder {

    private ReceiveCouponActivity target;
    /**
     * Each of these three keeps a clickable view so that unbind can remove its listener.
     */
    private View receiveView;
    private View backView;
    private View moreView;

    @UiThread
    public ReceiveCouponActivity_ViewBinding(ReceiveCouponActivity target) {
        // Uses the decor view as the search root, so the activity's layout must be set before
        // binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReceiveCouponActivity_ViewBinding(ReceiveCouponActivity target, View source) {
        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_coupons, "field 'recyclerView'", RecyclerView.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_able_num, "field 'tvNum'", TextView.class);
        // The receive view is both stored in tvReceive and given a click listener, so a single
        // lookup serves both.
        view = Utils.findRequiredView(source, R.id.tv_receive, "field 'tvReceive' and method 'onViewClicked'");
        target.tvReceive = Utils.castView(view, R.id.tv_receive, "field 'tvReceive'", TextView.class);
        receiveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.llAble = Utils.findRequiredViewAsType(source, R.id.ll_able, "field 'llAble'", LinearLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        // Only a click target: no activity field receives this view.
        view = Utils.findRequiredView(source, R.id.img_Back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_more, "method 'onViewClicked'");
        moreView = view;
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
        ReceiveCouponActivity target = this.target;
        // Clearing target first makes any later unbind call fail here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.tvNum = null;
        target.tvReceive = null;
        target.llAble = null;
        target.refreshLayout = null;

        // Listeners are removed before the references are dropped, so the views no longer call
        // into the activity.
        receiveView.setOnClickListener(null);
        receiveView = null;
        backView.setOnClickListener(null);
        backView = null;
        moreView.setOnClickListener(null);
        moreView = null;
    }
}
