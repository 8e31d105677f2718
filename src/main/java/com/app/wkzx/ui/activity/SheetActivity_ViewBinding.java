/*
 * Binds the sheet screen's views to fields of SheetActivity and wires its submit button to
 * onViewClicked. The two-argument constructor looks up each required view under a root view and
 * stores it on the activity; unbind later reverses those steps, nulling the fields and detaching
 * the click listener, and may run only once per binding.
 */
package com.app.wkzx.ui.activity;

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
import com.app.wkzx.ui.custom_view.TitleBar;

public class SheetActivity_ViewBinding implements Unbinder {
  private SheetActivity target;

  /**
   * Holds the submit view so unbind can still detach its listener after the activity's own
   * tvSubmit field has been nulled.
   */
  private View viewSubmit;

  @UiThread
  public SheetActivity_ViewBinding(SheetActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SheetActivity_ViewBinding(final SheetActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails if the id is missing from the layout or the view has a different type; the
    // quoted text names the field in that error.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.tb_sheet_title_bar, "field 'mTitleBar'", TitleBar.class);
    target.recycleSingleChoice = Utils.findRequiredViewAsType(source, R.id.recycle_single_choice, "field 'recycleSingleChoice'", RecyclerView.class);
    target.recycleMultiChoice = Utils.findRequiredViewAsType(source, R.id.recycle_multi_choice, "field 'recycleMultiChoice'", RecyclerView.class);
    target.rvJudge = Utils.findRequiredViewAsType(source, R.id.rv_Judge, "field 'rvJudge'", RecyclerView.class);
    target.rvFill = Utils.findRequiredViewAsType(source, R.id.rv_Fill, "field 'rvFill'", RecyclerView.class);
    target.llMultiple = Utils.findRequiredViewAsType(source, R.id.ll_Multiple, "field 'llMultiple'", LinearLayout.class);
    target.llJudge = Utils.findRequiredViewAsType(source, R.id.ll_Judge, "field 'llJudge'", LinearLayout.class);
    target.llFill = Utils.findRequiredViewAsType(source, R.id.ll_Fill, "field 'llFill'", LinearLayout.class);
    target.llShortAnswer = Utils.findRequiredViewAsType(source, R.id.ll_ShortAnswer, "field 'llShortAnswer'", LinearLayout.class);
    target.rvShortAnswer = Utils.findRequiredViewAsType(source, R.id.rv_ShortAnswer, "field 'rvShortAnswer'", RecyclerView.class);
    target.llMaterial = Utils.findRequiredViewAsType(source, R.id.ll_Material, "field 'llMaterial'", LinearLayout.class);
    target.rvMaterial = Utils.findRequiredViewAsType(source, R.id.rv_Material, "field 'rvMaterial'", RecyclerView.class);
    // The submit view is fetched untyped first because the same instance both fills tvSubmit and
    // receives the click listener.
    view = Utils.findRequiredView(source, R.id.tv_Submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_Submit, "field 'tvSubmit'", TextView.class);
    viewSubmit = view;
    // Taps go through a debouncing listener, so a quick burst of taps does not submit several
    // times.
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
    SheetActivity target = this.target;
    // A null target means unbind already ran, so a second call fails instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.recycleSingleChoice = null;
    target.recycleMultiChoice = null;
    target.rvJudge = null;
    target.rvFill = null;
    target.llMultiple = null;
    target.llJudge = null;
    target.llFill = null;
    target.llShortAnswer = null;
    target.rvShortAnswer = null;
    target.llMaterial = null;
    target.rvMaterial = null;
    target.tvSubmit = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
