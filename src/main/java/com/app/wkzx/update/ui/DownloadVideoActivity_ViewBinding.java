/*
 * Connects DownloadVideoActivity's annotated fields and click handler to the views of its layout
 * using ButterKnife's helpers. The constructor finds each required view by id, assigns it to the
 * activity, and routes clicks on the back, delete and edit views to onViewClick through debouncing
 * listeners. unbind reverses this by clearing the fields and detaching the listeners, and it can
 * succeed only once.
 */
package com.app.wkzx.update.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.wkzx.R;

public class DownloadVideoActivity_ViewBinding implements Unbinder {
    private DownloadVideoActivity target;

    /**
     * The three clickable views are kept so that unbind can detach their listeners.
     */
    private View downDelView;
    private View editView;
    private View backView;

    @UiThread
    public DownloadVideoActivity_ViewBinding(DownloadVideoActivity target) {
        // Binds against the window's decor view, so the activity's content view has to be set
        // before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DownloadVideoActivity_ViewBinding(DownloadVideoActivity target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_downvideo, "field 'recyclerView'", RecyclerView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
        // A single lookup serves both the downDel field and the click handler; if the id is
        // missing, the lookup fails with the quoted description.
        View view = Utils.findRequiredView(source, R.id.tv_download_del_start, "field 'downDel' and method 'onViewClick'");
        target.downDel = Utils.castView(view, R.id.tv_download_del_start, "field 'downDel'", TextView.class);
        downDelView = view;
        // DebouncingOnClickListener drops clicks that arrive before an earlier click has finished
        // being handled, so a rapid double tap reaches onViewClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onViewClick'");
        target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
        editView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClick(clickedView);
            }
        });
        target.checkBox = Utils.findRequiredViewAsType(source, R.id.cb_download_del_select_all, "field 'checkBox'", CheckBox.class);
        target.ll_edit = Utils.findRequiredViewAsType(source, R.id.ll_edit, "field 'll_edit'", RelativeLayout.class);
        // The back view has no field, only a click handler, so only its listener reference is
        // kept.
        view = Utils.findRequiredView(source, R.id.img_Back, "method 'onViewClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is cleared first; a second call finds it null and throws.
        DownloadVideoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.title = null;
        target.downDel = null;
        target.tvEdit = null;
        target.checkBox = null;
        target.ll_edit = null;

        // Listeners are detached so the views no longer hold the destroyed activity through the
        // click handlers.
        downDelView.setOnClickListener(null);
        downDelView = null;
        editView.setOnClickListener(null);
        editView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
