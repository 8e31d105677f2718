/*
 * Binds LearningRecordActivity's back button and record list to their layout views, sends clicks
 * on the back button and the date text to onViewClicked, and undoes all of it in unbind. The date
 * text is looked up only to attach its listener, so the activity has no field for it. It is kept
 * here as dateView so unbind can remove that listener.
 */
package com.app.wkzx.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.wkzx.R;

public class LearningRecordActivity_ViewBinding implements Unbinder {
    private LearningRecordActivity target;
    private View backView;
    private View dateView;

    @UiThread
    public LearningRecordActivity_ViewBinding(LearningRecordActivity target) {
        // Searches from the window's decor view, which holds the whole content layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LearningRecordActivity_ViewBinding(LearningRecordActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.img_Back, "field 'imgBack' and method 'onViewClicked'");
        target.imgBack = Utils.castView(view, R.id.img_Back, "field 'imgBack'", ImageView.class);
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rvLearningRecord = Utils.findRequiredViewAsType(source, R.id.rv_Learning_Record, "field 'rvLearningRecord'", RecyclerView.class);
        // Throws if tv_Date is absent from the layout, even though no field receives it.
        view = Utils.findRequiredView(source, R.id.tv_Date, "method 'onViewClicked'");
        dateView = view;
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
        LearningRecordActivity target = this.target;
        // Fails on a second call because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgBack = null;
        target.rvLearningRecord = null;

        backView.setOnClickListener(null);
        backView = null;
        dateView.setOnClickListener(null);
        dateView = null;
    }
}
