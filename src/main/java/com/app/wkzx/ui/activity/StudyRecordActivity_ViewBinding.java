/*
 * Binds StudyRecordActivity's back button, pager and tab layout from its layout. Each id is looked
 * up and cast to its field's type, and a missing view throws. unbind sets the three fields to null
 * and may run only once.
 */
package com.app.wkzx.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.wkzx.R;
import com.app.wkzx.ui.custom_view.MyViewPager;
import com.flyco.tablayout.SlidingTabLayout;

public class StudyRecordActivity_ViewBinding implements Unbinder {
  private StudyRecordActivity target;

  @UiThread
  public StudyRecordActivity_ViewBinding(StudyRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudyRecordActivity_ViewBinding(StudyRecordActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.img_Back, "field 'ivBack'", ImageView.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager_study_record, "field 'viewpager'", MyViewPager.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout_study_record, "field 'tablayout'", SlidingTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudyRecordActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.viewpager = null;
    target.tablayout = null;
  }
}
