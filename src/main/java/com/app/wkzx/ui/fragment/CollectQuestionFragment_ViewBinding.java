/*
 * Looks up the required RecyclerView rv_Collect in the fragment's root view, assigns it to
 * rvCollect, and clears that field on unbind.
 */
package com.app.wkzx.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.wkzx.R;

public class CollectQuestionFragment_ViewBinding implements Unbinder {
  private CollectQuestionFragment fragment;

  @UiThread
  public CollectQuestionFragment_ViewBinding(CollectQuestionFragment fragment, View source) {
    this.fragment = fragment;

    fragment.rvCollect = Utils.findRequiredViewAsType(source, R.id.rv_Collect, "field 'rvCollect'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectQuestionFragment target = fragment;
    // A nulled fragment reference marks the bindings as cleared, so calling unbind a second time
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    fragment = null;

    target.rvCollect = null;
  }
}
