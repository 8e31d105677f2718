/*
 * Binds CheckDownloadActivity's four view fields and routes clicks on start, back and cache to its
 * onViewClick through debouncing listeners. The one-argument constructor searches the window's
 * decor view. The clickable views are kept so unbind can remove their listeners; after the first
 * unbind, target is null and a second call throws IllegalStateException.
 */
package com.app.wkzx.update.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.wkzx.R;

public class CheckDownloadActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; the null value doubles as the already-unbound
     * marker.
     */
    private CheckDownloadActivity target;

    private View startDownView;

    private View backView;

    private View cacheView;

    @UiThread
    public CheckDownloadActivity_ViewBinding(CheckDownloadActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CheckDownloadActivity_ViewBinding(final CheckDownloadActivity target, View source) {
        this.target = target;

        View view;
        target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
        // A single lookup serves both the tvStart field and the click binding, so one missing id
        // fails for both with this description.
        view = Utils.findRequiredView(source, R.id.tv_start_down, "field 'tvStart' and method 'onViewClick'");
        target.tvStart = Utils.castView(view, R.id.tv_start_down, "field 'tvStart'", TextView.class);
        startDownView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        target.checkBox = Utils.findRequiredViewAsType(source, R.id.cb_check_all_item, "field 'checkBox'", CheckBox.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_table, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.img_Back, "method 'onViewClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cache, "method 'onViewClick'");
        cacheView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
    }

    /**
     * Clears the activity's view fields and each listener, so the views no longer call into the
     * activity after unbinding.
     */
    @Override
    @CallSuper
    public void unbind() {
        CheckDownloadActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.tvStart = null;
        target.checkBox = null;
        target.recyclerView = null;

        startDownView.setOnClickListener(null);
        startDownView = null;
        backView.setOnClickListener(null);
        backView = null;
        cacheView.setOnClickListener(null);
        cacheView = null;
    }
}
