/*
 * Looks up the fragment's required RecyclerView (sim_rv) in the given root view and assigns it to
 * target.recyclerView. unbind clears that field. It works only once: the stored target is nulled,
 * so a second call throws IllegalStateException.
 */
package com.app.wkzx.update.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.wkzx.R;

public class SimPaperFragment_ViewBinding implements Unbinder {
  private SimPaperFragment target;

  @UiThread
  public SimPaperFragment_ViewBinding(SimPaperFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.sim_rv, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SimPaperFragment target = this.target;
    // A null target means unbind already ran, so a repeated call fails loudly instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
