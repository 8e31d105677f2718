/*
 * Wires the offline-video screen's views into its activity's fields and routes their clicks to it,
 * then undoes that on unbind. The one-argument constructor looks up views under the window's decor
 * view, so the layout must already be set. The two-argument constructor takes any root view. The
 * back image and the manage label both call the same onViewClicked, which tells them apart by view
 * id. The clickable views are kept in their own fields so unbind can still detach their listeners
 * after the target's references are cleared.
 */
package com.app.wkzx.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.wkzx.R;
import com.flyco.tablayout.SlidingTabLayout;

public class OffLineVideoActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind treats null as already released and rejects
     * a second call.
     */
    private OffLineVideoActivity target;
    private View viewImgBack;
    private View viewTvManage;

    @UiThread
    public OffLineVideoActivity_ViewBinding(OffLineVideoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OffLineVideoActivity_ViewBinding(final OffLineVideoActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException naming the field if the id is absent from
        // the layout, so a missing view fails at bind time rather than later.
        view = Utils.findRequiredView(source, R.id.img_Back, "field 'imgBack' and method 'onViewClicked'");
        target.imgBack = Utils.castView(view, R.id.img_Back, "field 'imgBack'", ImageView.class);
        viewImgBack = view;
        // The debouncing listener ignores further clicks until the main thread runs its re-enable
        // step, across all debounced views.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", SlidingTabLayout.class);
        target.vpVideoList = Utils.findRequiredViewAsType(source, R.id.vp_Video_List, "field 'vpVideoList'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.tv_Manage, "field 'tvManage' and method 'onViewClicked'");
        target.tvManage = Utils.castView(view, R.id.tv_Manage, "field 'tvManage'", TextView.class);
        viewTvManage = view;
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
        OffLineVideoActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.imgBack = null;
        target.tablayout = null;
        target.vpVideoList = null;
        target.tvManage = null;

        viewImgBack.setOnClickListener(null);
        viewImgBack = null;
        viewTvManage.setOnClickListener(null);
        viewTvManage = null;
    }
}
