/*
 * Attaches MyCurriculumActivity's back button, course list and subject label to its fields by id,
 * and routes clicks on the back button and the subject label to onViewClicked. unbind clears all
 * of these and may run only once.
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

public class MyCurriculumActivity_ViewBinding implements Unbinder {
    private MyCurriculumActivity target;
    private View imgBackView;
    private View tvSubjectNameView;

    @UiThread
    public MyCurriculumActivity_ViewBinding(MyCurriculumActivity target) {
        // All id lookups start from the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyCurriculumActivity_ViewBinding(final MyCurriculumActivity target, View source) {
        this.target = target;

        View view;
        // One lookup serves both the field and the click handler; castView then checks that the
        // view is an ImageView.
        view = Utils.findRequiredView(source, R.id.img_Back, "field 'imgBack' and method 'onViewClicked'");
        target.imgBack = Utils.castView(view, R.id.img_Back, "field 'imgBack'", ImageView.class);
        imgBackView = view;
        // The debouncing listener drops a click that follows the previous one too closely before
        // it reaches onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rvCurriculum = Utils.findRequiredViewAsType(source, R.id.rv_Curriculum, "field 'rvCurriculum'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_Subject_Name, "field 'tvSubjectName' and method 'onViewClicked'");
        target.tvSubjectName = Utils.castView(view, R.id.tv_Subject_Name, "field 'tvSubjectName'", TextView.class);
        tvSubjectNameView = view;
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
        MyCurriculumActivity target = this.target;
        // Throws on a second call, since the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgBack = null;
        target.rvCurriculum = null;
        target.tvSubjectName = null;

        // Removing the listeners stops the views from holding the activity through them.
        imgBackView.setOnClickListener(null);
        imgBackView = null;
        tvSubjectNameView.setOnClickListener(null);
        tvSubjectNameView = null;
    }
}
