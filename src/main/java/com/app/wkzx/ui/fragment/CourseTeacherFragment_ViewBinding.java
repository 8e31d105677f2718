/*
 * Binds CourseTeacherFragment's rvCourseTeacher to the view with id rv_Course_Teacher.
 * ButterKnife.bind in that fragment's onCreateView creates this binding, and unbind clears the
 * field.
 */
package com.app.wkzx.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.wkzx.R;

public class CourseTeacherFragment_ViewBinding implements Unbinder {
    private CourseTeacherFragment target;

    @UiThread
    public CourseTeacherFragment_ViewBinding(CourseTeacherFragment target, View source) {
        this.target = target;
        target.rvCourseTeacher = Utils.findRequiredViewAsType(source, R.id.rv_Course_Teacher, "field 'rvCourseTeacher'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CourseTeacherFragment target = this.target;
        // target is cleared on the first unbind, so a repeated call throws rather than touching
        // the fragment again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvCourseTeacher = null;
    }
}
