/*
 * Connects DeleteUserActivity's views to its field and click handler. The constructor finds
 * tv_account and the two clickable controls under a source view, which defaults to the window's
 * decor view. It routes both clicks through debouncing listeners to onViewClicked. It also keeps
 * view references so unbind can detach the listeners and clear the field, and unbind works once
 * before throwing.
 */
package com.app.wkzx.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.wkzx.R;

public class DeleteUserActivity_ViewBinding implements Unbinder {
    /**
     * Null here marks the bindings as already cleared.
     */
    private DeleteUserActivity target;

    private View viewImgBack;

    private View viewTvExit;

    @UiThread
    public DeleteUserActivity_ViewBinding(DeleteUserActivity target) {
        // Using the decor view as the root lets lookups reach any id in the activity's content
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DeleteUserActivity_ViewBinding(final DeleteUserActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the id is absent or the view is not a TextView, and the description string
        // names the field in the error.
        target.tv_account = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tv_account'", TextView.class);
        view = Utils.findRequiredView(source, R.id.img_Back, "method 'onViewClicked'");
        viewImgBack = view;
        // Repeated clicks in quick succession are ignored, so a double tap won't open two dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_Exit, "method 'onViewClicked'");
        viewTvExit = view;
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
        DeleteUserActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so any later call fails at the null check above.
        this.target = null;

        target.tv_account = null;

        // Removing the listeners drops their references to the activity held by these views.
        viewImgBack.setOnClickListener(null);
        viewImgBack = null;
        viewTvExit.setOnClickListener(null);
        viewTvExit = null;
    }
}
