/*
 * Binds the information fragment's single RecyclerView from source into its rvInformation field,
 * and throws at bind time if rv_Information is missing or is not a RecyclerView. unbind clears
 * that field and the stored target, and a second call throws IllegalStateException.
 */
package com.app.wkzx.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.wkzx.R;

public class InformationFragment_ViewBinding implements Unbinder {
  private InformationFragment target;

  @UiThread
  public InformationFragment_ViewBinding(InformationFragment target, View source) {
    this.target = target;

    target.rvInformation = Utils.findRequiredViewAsType(source, R.id.rv_Information, "field 'rvInformation'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InformationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvInformation = null;
  }
}
