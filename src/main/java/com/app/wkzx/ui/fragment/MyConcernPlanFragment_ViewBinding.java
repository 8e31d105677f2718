/*
 * Copies the RecyclerView with id rv_Plan out of the given layout into
 * MyConcernPlanFragment.rvPlan, and fails at bind time if that view is missing or is not a
 * RecyclerView. unbind clears the field and the stored target, so a second unbind throws.
 */
package com.app.wkzx.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.wkzx.R;

public class MyConcernPlanFragment_ViewBinding implements Unbinder {
  private MyConcernPlanFragment target;

  @UiThread
  public MyConcernPlanFragment_ViewBinding(MyConcernPlanFragment target, View source) {
    this.target = target;

    target.rvPlan = Utils.findRequiredViewAsType(source, R.id.rv_Plan, "field 'rvPlan'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyConcernPlanFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPlan = null;
  }
}
