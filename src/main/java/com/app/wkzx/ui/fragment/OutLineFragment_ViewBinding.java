/*
 * Fills OutLineFragment's outline RecyclerView from the inflated layout and nulls it on unbind,
 * throwing at bind time if the id is missing.
 */
package com.app.wkzx.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.wkzx.R;

public class OutLineFragment_ViewBinding implements Unbinder {
  private OutLineFragment target;

  @UiThread
  public OutLineFragment_ViewBinding(OutLineFragment target, View source) {
    this.target = target;

    target.rvOutLine = Utils.findRequiredViewAsType(source, R.id.rv_OutLine, "field 'rvOutLine'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OutLineFragment target = this.target;
    // target is cleared by the first call, so a repeated unbind reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvOutLine = null;
  }
}
