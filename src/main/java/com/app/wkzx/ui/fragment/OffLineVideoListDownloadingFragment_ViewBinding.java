/*
 * Wires the downloading-list fragment's views into its fields from the inflated layout. Clicks on
 * the select-all and delete text views both go to the fragment's single onViewClicked, which tells
 * them apart by the view it receives. The constructor does every lookup at once and throws if a
 * required id is missing from the layout. Afterwards unbind must be called exactly once to null
 * the fields and drop both listeners.
 */
package com.app.wkzx.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.wkzx.R;

public class OffLineVideoListDownloadingFragment_ViewBinding implements Unbinder {
  private OffLineVideoListDownloadingFragment target;

  /**
   * Kept apart from the fragment's field so that unbind can still reach the view and clear its
   * listener after the field is nulled.
   */
  private View viewAllSelect;

  private View viewDelete;

  @UiThread
  public OffLineVideoListDownloadingFragment_ViewBinding(
      final OffLineVideoListDownloadingFragment target, View source) {
    this.target = target;

    View view;
    target.rvVideoList = Utils.findRequiredViewAsType(source, R.id.rv_Video_List, "field 'rvVideoList'", RecyclerView.class);
    // The same view object becomes the fragment field, the stored listener owner and the click
    // source. The description string appears only in the exception raised when the id is absent.
    view = Utils.findRequiredView(source, R.id.tv_All_Select, "field 'tvAllSelect' and method 'onViewClicked'");
    target.tvAllSelect = Utils.castView(view, R.id.tv_All_Select, "field 'tvAllSelect'", TextView.class);
    viewAllSelect = view;
    // ButterKnife's debouncing listener ignores rapid repeat taps, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Delete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.tv_Delete, "field 'tvDelete'", TextView.class);
    viewDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llEditor = Utils.findRequiredViewAsType(source, R.id.ll_Editor, "field 'llEditor'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OffLineVideoListDownloadingFragment target = this.target;
    // The first unbind nulls target, so a second call throws here instead of clearing the views
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvVideoList = null;
    target.tvAllSelect = null;
    target.tvDelete = null;
    target.llEditor = null;

    viewAllSelect.setOnClickListener(null);
    viewAllSelect = null;
    viewDelete.setOnClickListener(null);
    viewDelete = null;
  }
}
