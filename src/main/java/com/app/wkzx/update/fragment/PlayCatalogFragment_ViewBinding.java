/*
 * Connects PlayCatalogFragment to its layout. The constructor finds the list and the teacher-name
 * view by id and stores them in the fragment. It also attaches a click listener on the download
 * entry that forwards to onViewClick. unbind clears both fields and removes that listener, and a
 * second unbind throws.
 */
package com.app.wkzx.update.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.wkzx.R;

public class PlayCatalogFragment_ViewBinding implements Unbinder {
  private PlayCatalogFragment target;

  /**
   * Kept only so unbind can remove the listener it attached.
   */
  private View downOffView;

  @UiThread
  public PlayCatalogFragment_ViewBinding(final PlayCatalogFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_play, "field 'recyclerView'", RecyclerView.class);
    target.teacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'teacherName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_down_off, "method 'onViewClick'");
    downOffView = view;
    // DebouncingOnClickListener filters out rapid repeat clicks, so a quick double tap does not
    // run onViewClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayCatalogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.teacherName = null;

    // Removing the listener stops the view from holding a reference to the fragment after
    // unbinding.
    downOffView.setOnClickListener(null);
    downOffView = null;
  }
}
