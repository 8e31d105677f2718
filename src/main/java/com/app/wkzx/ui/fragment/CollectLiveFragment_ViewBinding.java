/*
 * Binds the fragment's rvCollect field to the RecyclerView with id rv_Collect in the given root
 * view, and clears it again on unbind.
 */
package com.app.wkzx.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.wkzx.R;

public class CollectLiveFragment_ViewBinding implements Unbinder {
  private CollectLiveFragment fragment;

  @UiThread
  public CollectLiveFragment_ViewBinding(CollectLiveFragment fragment, View source) {
    this.fragment = fragment;

    fragment.rvCollect = Utils.findRequiredViewAsType(source, R.id.rv_Collect, "field 'rvCollect'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectLiveFragment target = fragment;
    // The fragment reference doubles as the bound flag: once it is nulled, a second unbind throws
    // instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    fragment = null;

    target.rvCollect = null;
  }
}
