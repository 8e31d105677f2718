/*
 * Connects the finished-video fragment to its layout. The constructor looks up each required view
 * by ID and stores it in the fragment's fields. It also routes clicks on the select-all and delete
 * buttons to onViewClicked through debouncing listeners. unbind reverses this by clearing the
 * fields and removing the click listeners.
 */
package com.app.wkzx.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.wkzx.R;

public class OffLineVideoListDownloadFragment_ViewBinding implements Unbinder {
    private OffLineVideoListDownloadFragment target;

    /**
     * Kept so unbind can detach the click listeners installed below.
     */
    private View allSelectView;
    private View deleteView;

    @UiThread
    public OffLineVideoListDownloadFragment_ViewBinding(final OffLineVideoListDownloadFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with a message naming the described field when the layout lacks
        // the ID, so no field is ever left null here.
        target.rvVideoList = Utils.findRequiredViewAsType(source, R.id.rv_Video_List, "field 'rvVideoList'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_All_Select, "field 'tvAllSelect' and method 'onViewClicked'");
        target.tvAllSelect = Utils.castView(view, R.id.tv_All_Select, "field 'tvAllSelect'", TextView.class);
        allSelectView = view;
        // The debouncing listener ignores rapid repeat clicks, so a quick double tap runs
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_Delete, "field 'tvDelete' and method 'onViewClicked'");
        target.tvDelete = Utils.castView(view, R.id.tv_Delete, "field 'tvDelete'", TextView.class);
        deleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llEditor = Utils.findRequiredViewAsType(source, R.id.ll_Editor, "field 'llEditor'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OffLineVideoListDownloadFragment target = this.target;
        // A second unbind throws because target was set to null the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvVideoList = null;
        target.tvAllSelect = null;
        target.tvDelete = null;
        target.llEditor = null;

        allSelectView.setOnClickListener(null);
        allSelectView = null;
        deleteView.setOnClickListener(null);
        deleteView = null;
    }
}
