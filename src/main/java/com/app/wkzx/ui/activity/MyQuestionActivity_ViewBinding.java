/*
 * Binds MyQuestionActivity's back image and wires five clickable views to onViewClicked with
 * debounced listeners. Each view is kept in its own field so that unbind can detach its listener,
 * and unbind clears the one bound field.
 */
package com.app.wkzx.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.wkzx.R;

public class MyQuestionActivity_ViewBinding implements Unbinder {
    private MyQuestionActivity target;

    private View viewBack;

    private View viewRecord;

    private View viewWrongTopic;

    private View viewOffLine;

    private View viewMiya;

    @UiThread
    public MyQuestionActivity_ViewBinding(MyQuestionActivity target) {
        // Binds against the whole window, using the decor view as the root.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyQuestionActivity_ViewBinding(final MyQuestionActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the layout lacks the id. The description tells which member
        // needed the view.
        view = Utils.findRequiredView(source, R.id.img_Back, "field 'imgBack' and method 'onViewClicked'");
        // img_Back is the only view that is also stored on the activity; the other four are used
        // only for clicks.
        target.imgBack = Utils.castView(view, R.id.img_Back, "field 'imgBack'", ImageView.class);
        viewBack = view;
        // Each listener is debounced, so rapid repeat taps start a screen once rather than twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tv_Record, tv_Wrong_Topic, tv_Off_Line and tv_miya all follow the same steps: look up
        // the view, keep it, then attach a listener that forwards to onViewClicked.
        view = Utils.findRequiredView(source, R.id.tv_Record, "method 'onViewClicked'");
        viewRecord = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_Wrong_Topic, "method 'onViewClicked'");
        viewWrongTopic = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_Off_Line, "method 'onViewClicked'");
        viewOffLine = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Missing tv_miya in the layout fails the whole bind, just like the other four views.
        view = Utils.findRequiredView(source, R.id.tv_miya, "method 'onViewClicked'");
        viewMiya = view;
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
        MyQuestionActivity target = this.target;
        // Calling unbind twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // imgBack is the only activity field to clear.
        target.imgBack = null;

        // Each of the five listeners is removed and its reference dropped, so none of these views
        // keeps the activity reachable after unbind.
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewRecord.setOnClickListener(null);
        viewRecord = null;
        viewWrongTopic.setOnClickListener(null);
        viewWrongTopic = null;
        viewOffLine.setOnClickListener(null);
        viewOffLine = null;
        viewMiya.setOnClickListener(null);
        viewMiya = null;
    }
}
