/*
 * Binds CurriculumVideoPlayingNew's view fields to its layout and sends clicks on five of them to
 * the activity's single onViewClicked method. Those five are the customer service, download and
 * pay texts and the back and share icons. The constructor assigns eighteen fields from the root
 * view and fails immediately if a required id is missing or has the wrong type. unbind must run
 * exactly once; it nulls every field and removes every click listener it set.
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

public class CurriculumVideoPlayingNew_ViewBinding implements Unbinder {
  /**
   * Activity being bound. It is set to null by unbind, which uses that value to reject a second
   * call.
   */
  private CurriculumVideoPlayingNew target;

  /**
   * The five clickable views are kept so unbind can remove their listeners, since it can no longer
   * reach them through the nulled activity fields.
   */
  private View tvCustomerServiceView;
  private View tvDownloadView;
  private View tvPayView;
  private View imgBackView;
  private View imgShareView;

  /**
   * Takes the activity window's decor view as the root, so the content view must be set before
   * this runs.
   */
  @UiThread
  public CurriculumVideoPlayingNew_ViewBinding(CurriculumVideoPlayingNew target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CurriculumVideoPlayingNew_ViewBinding(final CurriculumVideoPlayingNew target,
      View source) {
    this.target = target;

    View view;
    // Plain lookups find a required view and cast it in one step, throwing if the id is absent or
    // the view is not a TextView.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_Title, "field 'tvTitle'", TextView.class);
    target.tvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_Introduce, "field 'tvIntroduce'", TextView.class);
    target.tvClassHour = Utils.findRequiredViewAsType(source, R.id.tv_Class_Hour, "field 'tvClassHour'", TextView.class);
    target.tvInDate = Utils.findRequiredViewAsType(source, R.id.tv_InDate, "field 'tvInDate'", TextView.class);
    target.tvNumberOfStudents = Utils.findRequiredViewAsType(source, R.id.tv_Number_Of_Students, "field 'tvNumberOfStudents'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_Price, "field 'tvPrice'", TextView.class);
    target.llTag = Utils.findRequiredViewAsType(source, R.id.ll_Tag, "field 'llTag'", LinearLayout.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", SlidingTabLayout.class);
    // The view at this id must be a MyViewPager or a subclass of it; otherwise the cast fails and
    // binding throws.
    target.vpCourseDetails = Utils.findRequiredViewAsType(source, R.id.vp_Course_Details, "field 'vpCourseDetails'", MyViewPager.class);
    // For clickable views, the lookup and the cast are separate steps so the found view can be
    // stored and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_Customer_Service, "field 'tvCustomerService' and method 'onViewClicked'");
    target.tvCustomerService = Utils.castView(view, R.id.tv_Customer_Service, "field 'tvCustomerService'", TextView.class);
    tvCustomerServiceView = view;
    // The debouncing listener drops rapid repeat clicks and passes the rest to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Download, "field 'tvDownload' and method 'onViewClicked'");
    target.tvDownload = Utils.castView(view, R.id.tv_Download, "field 'tvDownload'", TextView.class);
    tvDownloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Pay, "field 'tvPay' and method 'onViewClicked'");
    target.tvPay = Utils.castView(view, R.id.tv_Pay, "field 'tvPay'", TextView.class);
    tvPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back and share icons use the same handler as the three texts, so onViewClicked must
    // distinguish all five by view id.
    view = Utils.findRequiredView(source, R.id.img_Back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_Back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_Share, "field 'imgShare' and method 'onViewClicked'");
    target.imgShare = Utils.castView(view, R.id.img_Share, "field 'imgShare'", ImageView.class);
    imgShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views are plain lookups. Each lookup is independent, so their order relative
    // to the clickable ones does not matter.
    target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_Old_Price, "field 'tvOldPrice'", TextView.class);
    target.llPrice = Utils.findRequiredViewAsType(source, R.id.ll_Price, "field 'llPrice'", LinearLayout.class);
    target.tvVideoTitle = Utils.findRequiredViewAsType(source, R.id.tv_VideoTitle, "field 'tvVideoTitle'", TextView.class);
    target.llVideoHead = Utils.findRequiredViewAsType(source, R.id.ll_video_head, "field 'llVideoHead'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CurriculumVideoPlayingNew target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so the activity must not touch these
    // views after unbinding.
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
    target.tvOldPrice = null;
    target.llPrice = null;
    target.tvVideoTitle = null;
    target.llVideoHead = null;

    // Detaches each stored view's listener and drops the reference, so the views no longer point
    // back to the activity through the click handler.
    tvCustomerServiceView.setOnClickListener(null);
    tvCustomerServiceView = null;
    tvDownloadView.setOnClickListener(null);
    tvDownloadView = null;
    tvPayView.setOnClickListener(null);
    tvPayView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    imgShareView.setOnClickListener(null);
    imgShareView = null;
  }
}
