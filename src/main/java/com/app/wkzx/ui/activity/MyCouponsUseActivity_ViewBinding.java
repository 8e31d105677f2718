/*
 * Attaches MyCouponsUseActivity's list and refresh layout to its fields by id, and routes clicks
 * on the back button to onViewClicked through a debouncing listener. unbind clears the fields and
 * the listener and throws if called a second time.
 */
package com.app.wkzx.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.wkzx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyCouponsUseActivity_ViewBinding implements Unbinder {
    private MyCouponsUseActivity target;
    private View imgBackView;

    @UiThread
    public MyCouponsUseActivity_ViewBinding(MyCouponsUseActivity target) {
        // The window's decor view is the root for all id lookups.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyCouponsUseActivity_ViewBinding(final MyCouponsUseActivity target, View source) {
        this.target = target;

        View view;
        // Fails with the given field description if the id is absent or the view is of another
        // type.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_coupons, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.img_Back, "method 'onViewClicked'");
        imgBackView = view;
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
        MyCouponsUseActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.refreshLayout = null;

        // Removing the listener stops the button from holding the activity through it.
        imgBackView.setOnClickListener(null);
        imgBackView = null;
    }
}
