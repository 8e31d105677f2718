/*
 * Binds the catalogue screen's class-name label and list into the activity's fields and sends
 * back-button clicks to onViewClick. unbind clears them and the listener, and it may be called
 * only once.
 */
package com.app.wkzx.update.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.wkzx.R;

public class CourseCatalogueActivity_ViewBinding implements Unbinder {
    private CourseCatalogueActivity target;

    private View backView;

    @UiThread
    public CourseCatalogueActivity_ViewBinding(CourseCatalogueActivity target) {
        // The decor view is the root, so each id is searched across the whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CourseCatalogueActivity_ViewBinding(final CourseCatalogueActivity target, View source) {
        this.target = target;

        // Throws when the id is missing or the view has another type; the string names the field
        // for that error.
        target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tv_className, "field 'tvClassName'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_class, "field 'recyclerView'", RecyclerView.class);

        backView = Utils.findRequiredView(source, R.id.img_Back, "method 'onViewClick'");
        // The debouncing listener passes on only one of several quick taps.
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View v) {
                target.onViewClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CourseCatalogueActivity target = this.target;
        // After the first unbind the target is null, so a repeat call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvClassName = null;
        target.recyclerView = null;

        // Removing the listener drops its reference to the activity.
        backView.setOnClickListener(null);
        backView = null;
    }
}
