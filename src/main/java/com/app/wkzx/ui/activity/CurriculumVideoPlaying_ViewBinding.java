/*
 * Looks up the course-playing screen's views by id from a root view and stores each one in the
 * matching field of the given CurriculumVideoPlaying. Five of those views are also hooked to that
 * object's onViewClicked through debouncing click listeners. The constructor does every lookup at
 * once and throws if any id is missing or has the wrong view type, so the layout must already be
 * in place. unbind reverses the work: it nulls every field it filled and detaches the five
 * listeners, and it may run only once per binding.
 */
package com.app.wkzx.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.wkzx.R;
import com.app.wkzx.ui.custom_view.MyViewPager;
import com.flyco.tablayout.SlidingTabLayout;

public class CurriculumVideoPlaying_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear the same object it filled; unbind sets it to null, which is how a
   * second unbind is detected.
   */
  private CurriculumVideoPlaying target;

  /**
   * This field and the four below are kept only so unbind can detach the click listener set on
   * each view.
   */
  private View customerServiceView;

  private View downloadView;

  private View payView;

  private View backView;

  private View shareView;

  @UiThread
  public CurriculumVideoPlaying_ViewBinding(CurriculumVideoPlaying target) {
    // Uses the window's decor view as the search root, so ids are looked up across the whole
    // window; call it after the content view is set, otherwise the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CurriculumVideoPlaying_ViewBinding(final CurriculumVideoPlaying target, View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException naming the quoted field when the id is
    // absent or the view is not of the given class, so one missing view stops the whole binding.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_Title, "field 'tvTitle'", TextView.class);
    target.tvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_Introduce, "field 'tvIntroduce'", TextView.class);
    target.tvClassHour = Utils.findRequiredViewAsType(source, R.id.tv_Class_Hour, "field 'tvClassHour'", TextView.class);
    target.tvInDate = Utils.findRequiredViewAsType(source, R.id.tv_InDate, "field 'tvInDate'", TextView.class);
    target.tvNumberOfStudents = Utils.findRequiredViewAsType(source, R.id.tv_Number_Of_Students, "field 'tvNumberOfStudents'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_Price, "field 'tvPrice'", TextView.class);
    target.llTag = Utils.findRequiredViewAsType(source, R.id.ll_Tag, "field 'llTag'", LinearLayout.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", SlidingTabLayout.class);
    target.vpCourseDetails = Utils.findRequiredViewAsType(source, R.id.vp_Course_Details, "field 'vpCourseDetails'", MyViewPager.class);
    // Clickable views are found first and then cast, so one lookup serves both the field and the
    // listener; all five listeners pass the tapped view to the same onViewClicked, and only its id
    // tells them apart.
    View view = Utils.findRequiredView(source, R.id.tv_Customer_Service, "field 'tvCustomerService' and method 'onViewClicked'");
    target.tvCustomerService = Utils.castView(view, R.id.tv_Customer_Service, "field 'tvCustomerService'", TextView.class);
    customerServiceView = view;
    // The debouncing listener drops a repeat click that arrives before its reset has run on the
    // main thread, so a double tap does not fire the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Download, "field 'tvDownload' and method 'onViewClicked'");
    target.tvDownload = Utils.castView(view, R.id.tv_Download, "field 'tvDownload'", TextView.class);
    downloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Pay, "field 'tvPay' and method 'onViewClicked'");
    target.tvPay = Utils.castView(view, R.id.tv_Pay, "field 'tvPay'", TextView.class);
    payView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_Back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_Back, "field 'imgBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_Share, "field 'imgShare' and method 'onViewClicked'");
    target.imgShare = Utils.castView(view, R.id.img_Share, "field 'imgShare'", ImageView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_curriculum_video_playing_discount, "field 'tvDiscount'", TextView.class);
    target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_Old_Price, "field 'tvOldPrice'", TextView.class);
    target.llPrice = Utils.findRequiredViewAsType(source, R.id.ll_Price, "field 'llPrice'", LinearLayout.class);
    target.tvVideoTitle = Utils.findRequiredViewAsType(source, R.id.tv_VideoTitle, "field 'tvVideoTitle'", TextView.class);
    target.llVideoHead = Utils.findRequiredViewAsType(source, R.id.ll_video_head, "field 'llVideoHead'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CurriculumVideoPlaying target = this.target;
    // A second call finds target already null and throws, so the owner must call unbind exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvIntroduce = null;
    target.tvClassHour = null;
    target.tvInDate = null;
    target.tvNumberOfStudents = null;
    target.tvPrice = null;
    target.llTag = null;
    target.tablayout = null;
    target.vpCourseDetails = null;
    target.tvCustomerService = null;
    target.tvDownload = null;
    target.tvPay = null;
    target.imgBack = null;
    target.imgShare = null;
    target.tvDiscount = null;
    target.tvOldPrice = null;
    target.llPrice = null;
    target.tvVideoTitle = null;
    target.llVideoHead = null;

    // Each anonymous listener holds the target, so detaching them keeps a view that outlives the
    // screen from keeping it reachable.
    customerServiceView.setOnClickListener(null);
    customerServiceView = null;
    downloadView.setOnClickListener(null);
    downloadView = null;
    payView.setOnClickListener(null);
    payView = null;
    backView.setOnClickListener(null);
    backView = null;
    shareView.setOnClickListener(null);
    shareView = null;
  }
}
