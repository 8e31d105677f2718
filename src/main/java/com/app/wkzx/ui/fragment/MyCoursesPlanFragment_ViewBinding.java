/*
 * Looks up rv_Plan in the source view and stores it in MyCoursesPlanFragment.rvPlan;
 * findRequiredViewAsType throws when the id is absent or the view has another type. unbind nulls
 * target before the field, so calling it twice raises IllegalStateException.
 */
package com.app.wkzx.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.wkzx.R;

public class MyCoursesPlanFragment_ViewBinding implements Unbinder {
  private MyCoursesPlanFragment target;

  @UiThread
  public MyCoursesPlanFragment_ViewBinding(MyCoursesPlanFragment target, View source) {
    this.target = target;

    target.rvPlan = Utils.findRequiredViewAsType(source, R.id.rv_Plan, "field 'rvPlan'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCoursesPlanFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPlan = null;
  }
}
