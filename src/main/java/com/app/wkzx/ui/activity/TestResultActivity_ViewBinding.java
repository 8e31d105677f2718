/*
 * Fills every BindView field of a TestResultActivity from its layout. It also wires three views to
 * the activity's onViewClicked: the toolbar exit text and the two bottom text buttons. All lookups
 * run in the constructor against one root view and throw as soon as a view is missing or has the
 * wrong type, so a layout change that drops or retypes an id fails at bind time. unbind nulls all
 * eighteen fields, then detaches the three listeners through views it kept on its own.
 */
package com.app.wkzx.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.wkzx.R;

public class TestResultActivity_ViewBinding implements Unbinder {
  private TestResultActivity target;

  /**
   * Copies of the three clickable views, needed because unbind clears the matching target fields
   * before it removes the listeners.
   */
  private View toolbarExitView;

  private View txtButtonAView;

  private View txtButtonBView;

  @UiThread
  public TestResultActivity_ViewBinding(TestResultActivity target) {
    // Searches the activity window's decor view, so the content view must be set before this
    // binding is made.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestResultActivity_ViewBinding(final TestResultActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType both finds and casts; if the layout's view is not an ImageView, it
    // throws here rather than later at a call site.
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    // Clickable views are fetched as plain View first, so the same object can be cast into the
    // field and also given a listener.
    view = Utils.findRequiredView(source, R.id.toolbar_exit, "field 'toolbarExit' and method 'onViewClicked'");
    target.toolbarExit = Utils.castView(view, R.id.toolbar_exit, "field 'toolbarExit'", TextView.class);
    toolbarExitView = view;
    // Each listener forwards to the same onViewClicked, which switches on the view's id;
    // debouncing filters rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.btnTitle = Utils.findRequiredViewAsType(source, R.id.btn_title, "field 'btnTitle'", Button.class);
    target.toolbarEdit = Utils.findRequiredViewAsType(source, R.id.toolbar_edit, "field 'toolbarEdit'", TextView.class);
    target.txtShare = Utils.findRequiredViewAsType(source, R.id.txt_share, "field 'txtShare'", TextView.class);
    target.imgClose = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'imgClose'", ImageView.class);
    target.titleToolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'titleToolbar'", RelativeLayout.class);
    target.txtHead = Utils.findRequiredViewAsType(source, R.id.txt_head, "field 'txtHead'", TextView.class);
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txtTime'", TextView.class);
    target.txtSingleTotal = Utils.findRequiredViewAsType(source, R.id.txt_single_total, "field 'txtSingleTotal'", TextView.class);
    target.txtSingleRight = Utils.findRequiredViewAsType(source, R.id.txt_single_right, "field 'txtSingleRight'", TextView.class);
    target.txtSingleWrong = Utils.findRequiredViewAsType(source, R.id.txt_single_wrong, "field 'txtSingleWrong'", TextView.class);
    target.txtMutilTotal = Utils.findRequiredViewAsType(source, R.id.txt_mutil_total, "field 'txtMutilTotal'", TextView.class);
    target.txtMutilRight = Utils.findRequiredViewAsType(source, R.id.txt_mutil_right, "field 'txtMutilRight'", TextView.class);
    target.txtMutilWrong = Utils.findRequiredViewAsType(source, R.id.txt_mutil_wrong, "field 'txtMutilWrong'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_button_a, "field 'txtButtonA' and method 'onViewClicked'");
    target.txtButtonA = Utils.castView(view, R.id.txt_button_a, "field 'txtButtonA'", TextView.class);
    txtButtonAView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_button_b, "field 'txtButtonB' and method 'onViewClicked'");
    target.txtButtonB = Utils.castView(view, R.id.txt_button_b, "field 'txtButtonB'", TextView.class);
    txtButtonBView = view;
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
    TestResultActivity target = this.target;
    // A second call throws, since the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarBack = null;
    target.toolbarExit = null;
    target.toolbarTitle = null;
    target.btnTitle = null;
    target.toolbarEdit = null;
    target.txtShare = null;
    target.imgClose = null;
    target.titleToolbar = null;
    target.txtHead = null;
    target.txtTime = null;
    target.txtSingleTotal = null;
    target.txtSingleRight = null;
    target.txtSingleWrong = null;
    target.txtMutilTotal = null;
    target.txtMutilRight = null;
    target.txtMutilWrong = null;
    target.txtButtonA = null;
    target.txtButtonB = null;

    // Listener removal comes last and uses the saved views because the target fields were cleared
    // above; it also stops these views from keeping the activity reachable.
    toolbarExitView.setOnClickListener(null);
    toolbarExitView = null;
    txtButtonAView.setOnClickListener(null);
    txtButtonAView = null;
    txtButtonBView.setOnClickListener(null);
    txtButtonBView = null;
  }
}
