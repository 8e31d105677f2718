/*
 * Connects LearningTimeActivity's annotated fields and its back-button handler to views found
 * under a root view, and later undoes that. The one-argument constructor uses the activity
 * window's decor view as that root. Each required lookup fails if the id is absent or the view has
 * the wrong type. The back button's view is kept so unbind can detach its listener.
 */
package com.app.wkzx.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.wkzx.R;
import com.app.wkzx.ui.custom_view.PieChartView;

public class LearningTimeActivity_ViewBinding implements Unbinder {
  private LearningTimeActivity target;

  /**
   * Holds the img_Back view so unbind can remove the click listener set on it.
   */
  private View view2131296795;

  @UiThread
  public LearningTimeActivity_ViewBinding(LearningTimeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LearningTimeActivity_ViewBinding(final LearningTimeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_Back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_Back, "field 'imgBack'", ImageView.class);
    view2131296795 = view;
    // ButterKnife's debouncing listener filters rapid repeat clicks before calling onViewClicked,
    // which finishes the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvCurriculumTime = Utils.findRequiredViewAsType(source, R.id.tv_Curriculum_Time, "field 'tvCurriculumTime'", TextView.class);
    target.tvInformationTime = Utils.findRequiredViewAsType(source, R.id.tv_Information_Time, "field 'tvInformationTime'", TextView.class);
    target.tvLiveTime = Utils.findRequiredViewAsType(source, R.id.tv_Live_Time, "field 'tvLiveTime'", TextView.class);
    target.rvStudyRecord = Utils.findRequiredViewAsType(source, R.id.rv_Study_Record, "field 'rvStudyRecord'", RecyclerView.class);
    target.pvLearningTime = Utils.findRequiredViewAsType(source, R.id.pv_Learning_Time, "field 'pvLearningTime'", PieChartView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LearningTimeActivity target = this.target;
    // Bindings can be cleared only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvCurriculumTime = null;
    target.tvInformationTime = null;
    target.tvLiveTime = null;
    target.rvStudyRecord = null;
    target.pvLearningTime = null;

    // The listener captures target, so clearing it drops the view's reference to the activity.
    view2131296795.setOnClickListener(null);
    view2131296795 = null;
  }
}
