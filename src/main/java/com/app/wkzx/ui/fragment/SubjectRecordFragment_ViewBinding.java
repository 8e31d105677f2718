/*
 * Assigns the subject record fragment's rvlist for ButterKnife by finding it by id in the inflated
 * view, and sets it back to null on unbind.
 */
package com.app.wkzx.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.wkzx.R;

public class SubjectRecordFragment_ViewBinding implements Unbinder {
  private SubjectRecordFragment target;

  @UiThread
  public SubjectRecordFragment_ViewBinding(SubjectRecordFragment target, View source) {
    this.target = target;

    target.rvlist = Utils.findRequiredViewAsType(source, R.id.rv_subject_record, "field 'rvlist'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubjectRecordFragment target = this.target;
    // The first unbind sets target to null, so unbinding twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvlist = null;
  }
}
