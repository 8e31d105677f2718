/*
 * Binds SimPaperListActivity's recyclerView field to the rv_simlist view when the binding is
 * created, and clears it in unbind. Each binding object can be unbound only once.
 */
package com.app.wkzx.update.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.wkzx.R;

public class SimPaperListActivity_ViewBinding implements Unbinder {
    private SimPaperListActivity target;

    @UiThread
    public SimPaperListActivity_ViewBinding(SimPaperListActivity target) {
        // With no root view given, the window's decor view is used, so the lookup searches the
        // whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SimPaperListActivity_ViewBinding(SimPaperListActivity target, View source) {
        this.target = target;
        // Fails at once if rv_simlist is missing or is not a RecyclerView, instead of leaving the
        // field null.
        target.recyclerView= Utils.findRequiredViewAsType(source, R.id.rv_simlist, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SimPaperListActivity target = this.target;
        // Clearing target first means a second unbind call throws instead of running silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.recyclerView=null;
    }
}
