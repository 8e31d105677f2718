/*
 * Connects the views of a TeacherIntroduceActivity to its fields with Butter Knife and sends taps
 * on the back image and the concern text to the activity's onViewClicked. The constructor looks up
 * each view by id in a root view and throws as soon as one is missing or has the wrong type.
 * unbind undoes that work: it clears the target fields, then detaches both listeners through views
 * kept in this object. Bind once and unbind once, since a second unbind throws.
 */
package com.app.wkzx.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.wkzx.R;
import com.flyco.tablayout.SlidingTabLayout;

public class TeacherIntroduceActivity_ViewBinding implements Unbinder {
  private TeacherIntroduceActivity target;

  /**
   * Kept apart from target.imgBack so unbind can still remove the listener after that field has
   * been set to null.
   */
  private View imgBackView;

  private View tvConcernView;

  @UiThread
  public TeacherIntroduceActivity_ViewBinding(TeacherIntroduceActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set or the
    // required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeacherIntroduceActivity_ViewBinding(final TeacherIntroduceActivity target, View source) {
    this.target = target;

    View view;
    // Throws if no view has this id; the description names the field and method, so the error says
    // what the layout lacks.
    view = Utils.findRequiredView(source, R.id.img_Back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_Back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // Both clickable views share one handler and the activity tells them apart by the view passed
    // in; the debouncing listener filters rapid repeat taps before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_Name, "field 'tvName'", TextView.class);
    target.tvLiveStatus = Utils.findRequiredViewAsType(source, R.id.tv_Live_Status, "field 'tvLiveStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_Concern, "field 'tvConcern' and method 'onViewClicked'");
    target.tvConcern = Utils.castView(view, R.id.tv_Concern, "field 'tvConcern'", TextView.class);
    tvConcernView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTeacherTitle = Utils.findRequiredViewAsType(source, R.id.tv_Teacher_Title, "field 'tvTeacherTitle'", TextView.class);
    target.tvFans = Utils.findRequiredViewAsType(source, R.id.tv_Fans, "field 'tvFans'", TextView.class);
    target.tvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_Introduce, "field 'tvIntroduce'", TextView.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", SlidingTabLayout.class);
    target.vpTeacherCorrelation = Utils.findRequiredViewAsType(source, R.id.vp_Teacher_Correlation, "field 'vpTeacherCorrelation'", ViewPager.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_Head, "field 'imgHead'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherIntroduceActivity target = this.target;
    // Guards against a second unbind, because target is cleared on the next line and stays null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvName = null;
    target.tvLiveStatus = null;
    target.tvConcern = null;
    target.tvTeacherTitle = null;
    target.tvFans = null;
    target.tvIntroduce = null;
    target.tablayout = null;
    target.vpTeacherCorrelation = null;
    target.imgHead = null;

    // Removing the listeners drops the anonymous classes' hold on the activity, which could
    // otherwise stay reachable through these views.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvConcernView.setOnClickListener(null);
    tvConcernView = null;
  }
}
