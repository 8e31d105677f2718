/*
 * Finds the practice screen's toolbar views, its list and its two dropdown buttons by id and
 * stores them in the fields of the given DailyPracticeActivity. Clicks on both dropdown buttons
 * are routed to its onViewClicked. unbind reverses this once, clearing every field and both
 * listeners.
 */
package com.app.wkzx.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.wkzx.R;

public class DailyPracticeActivity_ViewBinding implements Unbinder {
  private DailyPracticeActivity target;

  /**
   * Kept only so unbind can detach the listeners set on the two dropdown buttons.
   */
  private View dropAView;

  private View dropBView;

  @UiThread
  public DailyPracticeActivity_ViewBinding(DailyPracticeActivity target) {
    // Searches the whole window from its decor view, so it must run after the activity's content
    // view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DailyPracticeActivity_ViewBinding(final DailyPracticeActivity target, View source) {
    this.target = target;

    // A missing id, or a view of another class, throws IllegalStateException naming the quoted
    // field.
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.btnTitle = Utils.findRequiredViewAsType(source, R.id.btn_title, "field 'btnTitle'", Button.class);
    target.toolbarEdit = Utils.findRequiredViewAsType(source, R.id.toolbar_edit, "field 'toolbarEdit'", TextView.class);
    target.txtShare = Utils.findRequiredViewAsType(source, R.id.txt_share, "field 'txtShare'", TextView.class);
    target.imgClose = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'imgClose'", ImageView.class);
    target.titleToolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'titleToolbar'", RelativeLayout.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    View view = Utils.findRequiredView(source, R.id.btn_drop_a, "field 'btnDropA' and method 'onViewClicked'");
    target.btnDropA = Utils.castView(view, R.id.btn_drop_a, "field 'btnDropA'", Button.class);
    dropAView = view;
    // Both buttons share one handler that tells them apart by id; the debouncing listener drops a
    // repeat click that comes before its reset has run on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_drop_b, "field 'btnDropB' and method 'onViewClicked'");
    target.btnDropB = Utils.castView(view, R.id.btn_drop_b, "field 'btnDropB'", Button.class);
    dropBView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DailyPracticeActivity target = this.target;
    // Nulling target before anything is cleared makes a second unbind throw instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.btnTitle = null;
    target.toolbarEdit = null;
    target.txtShare = null;
    target.imgClose = null;
    target.titleToolbar = null;
    target.recycleView = null;
    target.btnDropA = null;
    target.btnDropB = null;

    // Removing the listeners drops the references to the activity that the anonymous listeners
    // give these views.
    dropAView.setOnClickListener(null);
    dropAView = null;
    dropBView.setOnClickListener(null);
    dropBView = null;
  }
}
