/*
 * Connects the three view fields of LessonCatalogueFragment to views in its inflated layout, and
 * nulls them again in unbind.
 */
package com.app.wkzx.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.wkzx.R;

public class LessonCatalogueFragment_ViewBinding implements Unbinder {
  private LessonCatalogueFragment target;

  @UiThread
  public LessonCatalogueFragment_ViewBinding(LessonCatalogueFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the quoted text names
    // the field in that error.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_lesson_catague, "field 'rvList'", RecyclerView.class);
    target.tv_catague_name = Utils.findRequiredViewAsType(source, R.id.tv_catague_name, "field 'tv_catague_name'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_subject_code, "field 'tvCode'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LessonCatalogueFragment target = this.target;
    // Because the target reference is cleared below, a second unbind call throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.tv_catague_name = null;
    target.tvCode = null;
  }
}
