/*
 * Binds the comment-details screen's list, refresh layout, input box and send label into the
 * activity's fields, and routes back-button clicks to the activity's onViewClick. The constructor
 * looks up each view under one root view and assigns it. unbind reverses this by clearing those
 * fields and the back listener. A binding can be unbound only once, because a second call finds no
 * target and throws.
 */
package com.app.wkzx.update.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.wkzx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CommentDetailsActivity_ViewBinding implements Unbinder {
    private CommentDetailsActivity target;

    private View backView;

    @UiThread
    public CommentDetailsActivity_ViewBinding(CommentDetailsActivity target) {
        // Uses the window's decor view as the search root, so each id is looked up across the
        // activity's whole view tree.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CommentDetailsActivity_ViewBinding(final CommentDetailsActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another type; the
        // quoted text names the field in that error.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_course_question, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.editText = Utils.findRequiredViewAsType(source, R.id.et_question, "field 'editText'", EditText.class);
        target.tvSend = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tvSend'", TextView.class);

        backView = Utils.findRequiredView(source, R.id.img_Back, "method 'onViewClick'");
        // Butter Knife's debouncing listener ignores further clicks until the current one has been
        // dispatched, so a fast double tap calls onViewClick once.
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
        CommentDetailsActivity target = this.target;
        // A second call reaches this with a null target and fails.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.refreshLayout = null;
        target.editText = null;
        target.tvSend = null;

        // Removing the listener drops the anonymous listener's hold on the activity as well as the
        // view reference.
        backView.setOnClickListener(null);
        backView = null;
    }
}
