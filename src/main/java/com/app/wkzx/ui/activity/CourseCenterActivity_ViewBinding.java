/*
 * Connects CourseCenterActivity's view fields and click handling to its layout. The constructor
 * looks up each view by id under a root view and assigns it to the matching field on the activity.
 * For five of those views it also installs a debounced listener that forwards to the activity's
 * onViewClicked; the recycler and the screen row get no listener. It keeps its own references to
 * the five clickable views so that unbind can detach their listeners, and unbind may run only once
 * per instance.
 */
package com.app.wkzx.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.wkzx.R;

public class CourseCenterActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; a null here marks the bindings as already
     * released.
     */
    private CourseCenterActivity target;

    /**
     * Held only so unbind can remove the click listeners; the activity's own fields are nulled
     * separately.
     */
    private View imgBackView;
    private View tvServiceView;
    private View tvSubjectNameView;
    private View tvSubjectItemNameView;
    private View tvYearView;

    @UiThread
    public CourseCenterActivity_ViewBinding(CourseCenterActivity target) {
        // Uses the window's decor view as the root, so any id in the activity's whole view tree
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CourseCenterActivity_ViewBinding(final CourseCenterActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent under source, and uses the quoted
        // description in the message; castView then checks that the view really is an ImageView
        // before assigning it.
        view = Utils.findRequiredView(source, R.id.img_Back, "field 'imgBack' and method 'onViewClicked'");
        target.imgBack = Utils.castView(view, R.id.img_Back, "field 'imgBack'", ImageView.class);
        imgBackView = view;
        // The listener captures target, so it keeps the activity reachable from the view until
        // unbind removes it. A click that arrives before the previous click's posted re-enable has
        // run is ignored, so a double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_Service, "field 'tvService' and method 'onViewClicked'");
        target.tvService = Utils.castView(view, R.id.tv_Service, "field 'tvService'", TextView.class);
        tvServiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_Subject_Name, "field 'tvSubjectName' and method 'onViewClicked'");
        target.tvSubjectName = Utils.castView(view, R.id.tv_Subject_Name, "field 'tvSubjectName'", TextView.class);
        tvSubjectNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_Subject_Item_Name, "field 'tvSubjectItemName' and method 'onViewClicked'");
        target.tvSubjectItemName = Utils.castView(view, R.id.tv_Subject_Item_Name, "field 'tvSubjectItemName'", TextView.class);
        tvSubjectItemNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_Year, "field 'tvYear' and method 'onViewClicked'");
        target.tvYear = Utils.castView(view, R.id.tv_Year, "field 'tvYear'", TextView.class);
        tvYearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These two views get no listener, so they need no saved View field.
        target.rvCourses = Utils.findRequiredViewAsType(source, R.id.rv_Courses, "field 'rvCourses'", RecyclerView.class);
        target.linScreen = Utils.findRequiredViewAsType(source, R.id.lin_screen, "field 'linScreen'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reading this.target and then clearing it makes a second unbind fail fast with the
        // exception below, instead of touching views that were already released.
        CourseCenterActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgBack = null;
        target.tvService = null;
        target.tvSubjectName = null;
        target.tvSubjectItemName = null;
        target.tvYear = null;
        target.rvCourses = null;
        target.linScreen = null;

        // Removing each listener drops the anonymous class that refers to the activity.
        imgBackView.setOnClickListener(null);
        imgBackView = null;
        tvServiceView.setOnClickListener(null);
        tvServiceView = null;
        tvSubjectNameView.setOnClickListener(null);
        tvSubjectNameView = null;
        tvSubjectItemNameView.setOnClickListener(null);
        tvSubjectItemNameView = null;
        tvYearView.setOnClickListener(null);
        tvYearView = null;
    }
}
