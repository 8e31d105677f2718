/*
 * Binds MyCourseActivity's two labels and its back image, and routes clicks on all three into
 * onViewClick. Each clicked view is kept in its own field so unbind can detach its listener. The
 * back image gets only a listener and has no activity field. After unbind the target is null, and
 * a second call throws.
 */
package com.app.wkzx.update.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.wkzx.R;

public class MyCourseActivity_ViewBinding implements Unbinder {
  private MyCourseActivity target;

  private View buyView;
  private View offLineView;
  private View backView;

  @UiThread
  public MyCourseActivity_ViewBinding(MyCourseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCourseActivity_ViewBinding(MyCourseActivity target, View source) {
    this.target = target;

    View view;
    // The message names both the field and the method, so a missing view reports what depended on
    // it. castView then checks that the view is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_Buy_Curriculum, "field 'tvBuy' and method 'onViewClick'");
    target.tvBuy = Utils.castView(view, R.id.tv_Buy_Curriculum, "field 'tvBuy'", TextView.class);
    buyView = view;
    // The debouncing listener drops further clicks until the main thread has handled its pending
    // re-enable, so a quick double tap starts the target screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Off_Line_Curriculum, "field 'tvOff' and method 'onViewClick'");
    target.tvOff = Utils.castView(view, R.id.tv_Off_Line_Curriculum, "field 'tvOff'", TextView.class);
    offLineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    // No field is bound for the back image, so only the listener is set.
    view = Utils.findRequiredView(source, R.id.img_Back, "method 'onViewClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCourseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBuy = null;
    target.tvOff = null;

    // Detaching the listeners stops a late click from calling onViewClick after the activity has
    // let go of its views.
    buyView.setOnClickListener(null);
    buyView = null;
    offLineView.setOnClickListener(null);
    offLineView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
