/*
 * Wires LiveListActivity's subject label, type label and live list to their layout views by id. It
 * routes clicks on both labels and the back button to onViewClicked. unbind detaches those
 * listeners and nulls the fields.
 */
package com.app.wkzx.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.wkzx.R;

public class LiveListActivity_ViewBinding implements Unbinder {
  private LiveListActivity target;

  private View viewSubjectName;

  private View viewType;

  private View viewBack;

  /**
   * Looks up views under the window's decor view.
   */
  @UiThread
  public LiveListActivity_ViewBinding(LiveListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveListActivity_ViewBinding(final LiveListActivity target, View source) {
    this.target = target;

    View view;
    // Throws with the given description if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.tv_Subject_Name, "field 'tvSubjectName' and method 'onViewClicked'");
    target.tvSubjectName = Utils.castView(view, R.id.tv_Subject_Name, "field 'tvSubjectName'", TextView.class);
    viewSubjectName = view;
    // The debouncing listener ignores a second click that arrives in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Type, "field 'tvType' and method 'onViewClicked'");
    target.tvType = Utils.castView(view, R.id.tv_Type, "field 'tvType'", TextView.class);
    viewType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvLive = Utils.findRequiredViewAsType(source, R.id.rv_Live, "field 'rvLive'", RecyclerView.class);
    // The back button is only kept here so its listener can be removed; the activity has no field
    // for it.
    view = Utils.findRequiredView(source, R.id.img_Back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveListActivity target = this.target;
    // A second unbind throws, because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSubjectName = null;
    target.tvType = null;
    target.rvLive = null;

    // Removes the click listeners so the views no longer call into the cleared activity.
    viewSubjectName.setOnClickListener(null);
    viewSubjectName = null;
    viewType.setOnClickListener(null);
    viewType = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
