/*
 * Attaches MyCouponsActivity's views and clicks. The constructor looks up the list, count label,
 * count bar and refresh layout by id and stores them in the activity's fields, and it routes
 * clicks on the back button and the more link to onViewClicked. unbind reverses this and may be
 * called only once.
 */
package com.app.wkzx.ui.activity;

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

public class MyCouponsActivity_ViewBinding implements Unbinder {
    private MyCouponsActivity target;
    private View imgBackView;
    private View tvMoreView;

    @UiThread
    public MyCouponsActivity_ViewBinding(MyCouponsActivity target) {
        // Uses the window's decor view as the root for every id lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyCouponsActivity_ViewBinding(final MyCouponsActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup fails with the given field description if the id is missing or the view has
        // another type.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_coupons, "field 'recyclerView'", RecyclerView.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_able_num, "field 'tvNum'", TextView.class);
        target.llAble = Utils.findRequiredViewAsType(source, R.id.ll_able, "field 'llAble'", LinearLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.img_Back, "method 'onViewClicked'");
        imgBackView = view;
        // The debouncing listener drops a click that comes too soon after the previous one before
        // it reaches onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_more, "method 'onViewClicked'");
        tvMoreView = view;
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
        MyCouponsActivity target = this.target;
        // A second call throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.tvNum = null;
        target.llAble = null;
        target.refreshLayout = null;

        // Listeners are removed so the views no longer hold the activity through them.
        imgBackView.setOnClickListener(null);
        imgBackView = null;
        tvMoreView.setOnClickListener(null);
        tvMoreView = null;
    }
}
