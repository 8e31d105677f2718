/*
 * Binds MyLiveActivity's subject-name TextView and its RecyclerView, and routes clicks on
 * tv_Subject_Name and img_Back to onViewClicked. unbind reverses all of this.
 */
package com.app.wkzx.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.wkzx.R;

public class MyLiveActivity_ViewBinding implements Unbinder {
    private MyLiveActivity target;

    private View viewSubjectName;

    private View viewBack;

    @UiThread
    public MyLiveActivity_ViewBinding(MyLiveActivity target) {
        // Uses the window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyLiveActivity_ViewBinding(final MyLiveActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout, so a renamed id fails at
        // bind time instead of leaving a null field.
        view = Utils.findRequiredView(source, R.id.tv_Subject_Name, "field 'tvSubjectName' and method 'onViewClicked'");
        target.tvSubjectName = Utils.castView(view, R.id.tv_Subject_Name, "field 'tvSubjectName'", TextView.class);
        viewSubjectName = view;
        // The debouncing listener ignores a second click that arrives right after the first, so a
        // double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // rvLive gets no listener, so it is not kept for unbind.
        target.rvLive = Utils.findRequiredViewAsType(source, R.id.rv_Live, "field 'rvLive'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.img_Back, "method 'onViewClicked'");
        viewBack = view;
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
        MyLiveActivity target = this.target;
        // A second unbind throws instead of silently clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvSubjectName = null;
        target.rvLive = null;

        // Listeners are removed so the views stop holding references to the activity.
        viewSubjectName.setOnClickListener(null);
        viewSubjectName = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
