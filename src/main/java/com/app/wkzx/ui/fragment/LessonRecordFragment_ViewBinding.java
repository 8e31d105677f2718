/*
 * Connects LessonRecordFragment's record list field to its view in the inflated layout, and nulls
 * it on unbind; here the target is held in a field named fragment.
 */
package com.app.wkzx.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.wkzx.R;

public class LessonRecordFragment_ViewBinding implements Unbinder {
  private LessonRecordFragment fragment;

  @UiThread
  public LessonRecordFragment_ViewBinding(LessonRecordFragment fragment, View source) {
    this.fragment = fragment;

    fragment.rvlist = Utils.findRequiredViewAsType(source, R.id.rv_lessons_record, "field 'rvlist'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LessonRecordFragment target = this.fragment;
    // The reference is cleared right after this check, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    target.rvlist = null;
  }
}
