/*
 * Connects CourseCatalogueFragment to its layout by fetching the required RecyclerView
 * rv_Course_Catalogue into rvCourseCatalogue; a missing or mistyped view throws, with the field
 * named in the message.
 */
package com.app.wkzx.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.wkzx.R;

public class CourseCatalogueFragment_ViewBinding implements Unbinder {
  private CourseCatalogueFragment fragment;

  @UiThread
  public CourseCatalogueFragment_ViewBinding(CourseCatalogueFragment fragment, View source) {
    this.fragment = fragment;

    fragment.rvCourseCatalogue = Utils.findRequiredViewAsType(source, R.id.rv_Course_Catalogue, "field 'rvCourseCatalogue'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseCatalogueFragment target = fragment;
    // Once fragment is null the bindings count as released, and a repeat unbind throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    fragment = null;

    target.rvCourseCatalogue = null;
  }
}
