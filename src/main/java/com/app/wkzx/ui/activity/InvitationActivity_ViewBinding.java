/*
 * Connects InvitationActivity's annotated fields and click handler to the views of its layout, and
 * undoes that in unbind. The constructor finds each required id under the given root, casts it to
 * the field's type and stores it on the activity. The back button and the invitation text also get
 * debounced listeners that forward to onViewClicked. Those two views are kept here so unbind can
 * detach their listeners after clearing the activity's fields.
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

public class InvitationActivity_ViewBinding implements Unbinder {
    private InvitationActivity target;
    private View backView;
    private View invitationView;

    @UiThread
    public InvitationActivity_ViewBinding(InvitationActivity target) {
        // Uses the window's decor view as the search root, so every id in the activity's content
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InvitationActivity_ViewBinding(InvitationActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent, and the description string names the field
        // and method in that error.
        view = Utils.findRequiredView(source, R.id.img_Back, "field 'imgBack' and method 'onViewClicked'");
        target.imgBack = Utils.castView(view, R.id.img_Back, "field 'imgBack'", ImageView.class);
        backView = view;
        // DebouncingOnClickListener ignores clicks that come before it re-enables itself on the
        // main thread, so a quick double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvIntegralNumber = Utils.findRequiredViewAsType(source, R.id.tv_Integral_Number, "field 'tvIntegralNumber'", TextView.class);
        target.tvEnrollment = Utils.findRequiredViewAsType(source, R.id.tv_Enrollment, "field 'tvEnrollment'", TextView.class);
        target.rvEnrollment = Utils.findRequiredViewAsType(source, R.id.rv_Enrollment, "field 'rvEnrollment'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_Invitation, "field 'tvInvitation' and method 'onViewClicked'");
        target.tvInvitation = Utils.castView(view, R.id.tv_Invitation, "field 'tvInvitation'", TextView.class);
        invitationView = view;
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
        InvitationActivity target = this.target;
        // A second unbind fails here because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgBack = null;
        target.tvIntegralNumber = null;
        target.tvEnrollment = null;
        target.rvEnrollment = null;
        target.tvInvitation = null;

        backView.setOnClickListener(null);
        backView = null;
        invitationView.setOnClickListener(null);
        invitationView = null;
    }
}
