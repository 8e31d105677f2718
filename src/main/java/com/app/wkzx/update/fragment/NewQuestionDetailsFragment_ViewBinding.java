/*
 * Connects NewQuestionDetailsFragment to its layout. The constructor finds the refresh layout and
 * the list by id and stores them in the fragment's fields, and unbind sets those fields back to
 * null. unbind works once per binding; a second call throws because the target is already cleared.
 */
package com.app.wkzx.update.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.wkzx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewQuestionDetailsFragment_ViewBinding implements Unbinder {
  private NewQuestionDetailsFragment target;

  @UiThread
  public NewQuestionDetailsFragment_ViewBinding(NewQuestionDetailsFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field name if the id is missing from the layout
    // or the view has another type.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_fragment_details, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewQuestionDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
