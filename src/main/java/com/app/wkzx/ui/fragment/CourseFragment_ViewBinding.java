/*
 * Binds CourseFragment's view fields to views found in the source view by resource id, and sends
 * taps on four of them to the fragment's onViewClicked. The constructor fills the fields and
 * attaches debounced click listeners. unbind reverses both steps and can run only once per
 * binding. The required lookups throw when an id is missing from the source view, so the layout
 * must contain every bound id.
 */
package com.app.wkzx.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.wkzx.R;

public class CourseFragment_ViewBinding implements Unbinder {
    private CourseFragment target;

    /**
     * These keep the four clickable views so unbind can detach their listeners after the
     * fragment's own fields have been set to null.
     */
    private View viewSubjectName;
    private View viewProScreen;
    private View viewLive;
    private View viewSearch;

    @UiThread
    public CourseFragment_ViewBinding(final CourseFragment target, View source) {
        this.target = target;

        // view is reused for each clickable view: it is found once, cast to the field's type,
        // stored in one of the fields above, and then given a listener.
        View view;
        target.tvSubjectName = Utils.findRequiredViewAsType(source, R.id.tv_Subject_Name, "field 'tvSubjectName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_Search, "field 'tvSearch' and method 'onViewClicked'");
        target.tvSearch = Utils.castView(view, R.id.tv_Search, "field 'tvSearch'", TextView.class);
        viewSearch = view;
        // Each listener passes the tapped view on, so a single onViewClicked handler serves
        // search, subject name, live and pro screen. It can tell them apart by the view it
        // receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_Subject_Name, "field 'llSubjectName' and method 'onViewClicked'");
        target.llSubjectName = Utils.castView(view, R.id.ll_Subject_Name, "field 'llSubjectName'", LinearLayout.class);
        viewSubjectName = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.imgExpand = Utils.findRequiredViewAsType(source, R.id.img_Expand, "field 'imgExpand'", ImageView.class);
        target.flCourse = Utils.findRequiredViewAsType(source, R.id.fl_Course, "field 'flCourse'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_Live, "field 'tvLive' and method 'onViewClicked'");
        target.tvLive = Utils.castView(view, R.id.tv_Live, "field 'tvLive'", TextView.class);
        viewLive = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llCourseRoot = Utils.findRequiredViewAsType(source, R.id.ll_Course_Root, "field 'llCourseRoot'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_pro_screen, "field 'tvProScreen' and method 'onViewClicked'");
        target.tvProScreen = Utils.castView(view, R.id.tv_pro_screen, "field 'tvProScreen'", TextView.class);
        viewProScreen = view;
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
        CourseFragment target = this.target;
        // target is cleared before the fields, so a second call finds null and throws instead of
        // nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvSubjectName = null;
        target.tvSearch = null;
        target.llSubjectName = null;
        target.imgExpand = null;
        target.flCourse = null;
        target.tvLive = null;
        target.llCourseRoot = null;
        target.tvProScreen = null;

        // Listeners are removed through the stored views because the matching target fields were
        // set to null just above.
        viewSearch.setOnClickListener(null);
        viewSearch = null;
        viewSubjectName.setOnClickListener(null);
        viewSubjectName = null;
        viewLive.setOnClickListener(null);
        viewLive = null;
        viewProScreen.setOnClickListener(null);
        viewProScreen = null;
    }
}
