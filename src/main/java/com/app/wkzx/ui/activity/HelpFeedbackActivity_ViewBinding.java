/*
 * Binds HelpFeedbackActivity's seven views by id from the activity window and routes clicks on the
 * back icon, consult row and feedback row to onViewClicked. Each clickable view is also kept in a
 * field of its own, so unbind can remove its listener after clearing the activity's fields.
 * findRequiredView, castView and findRequiredViewAsType throw when an id is absent or the view has
 * another type, so the layout must contain every id.
 */
package com.app.wkzx.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.wkzx.R;
import com.app.wkzx.ui.custom_view.MyViewPager;
import com.flyco.tablayout.SlidingTabLayout;

public class HelpFeedbackActivity_ViewBinding implements Unbinder {
  private HelpFeedbackActivity target;

  /**
   * Held only so unbind can detach the click listeners set in the constructor.
   */
  private View imgBackView;
  private View llConsultView;
  private View llFeedbackView;

  /**
   * Searches the window's decor view, so any view in the activity's content can be found.
   */
  @UiThread
  public HelpFeedbackActivity_ViewBinding(HelpFeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpFeedbackActivity_ViewBinding(final HelpFeedbackActivity target, View source) {
    this.target = target;

    View view;
    // Finding and casting are split so the same view can be both stored in the field and given a
    // click listener.
    view = Utils.findRequiredView(source, R.id.img_Back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_Back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has moved on, so a
    // double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through, so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_Title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_Consult, "field 'llConsult' and method 'onViewClicked'");
    target.llConsult = Utils.castView(view, R.id.ll_Consult, "field 'llConsult'", LinearLayout.class);
    llConsultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_Feedback, "field 'llFeedback' and method 'onViewClicked'");
    target.llFeedback = Utils.castView(view, R.id.ll_Feedback, "field 'llFeedback'", LinearLayout.class);
    llFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvIssueMenu = Utils.findRequiredViewAsType(source, R.id.rv_Issue_Menu, "field 'rvIssueMenu'", RecyclerView.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", SlidingTabLayout.class);
    target.vpHelp = Utils.findRequiredViewAsType(source, R.id.vp_Help, "field 'vpHelp'", MyViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpFeedbackActivity target = this.target;
    // target is nulled right after this check, so a second unbind throws instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.llConsult = null;
    target.llFeedback = null;
    target.rvIssueMenu = null;
    target.tablayout = null;
    target.vpHelp = null;

    // Removing the listeners drops the references they hold to target.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    llConsultView.setOnClickListener(null);
    llConsultView = null;
    llFeedbackView.setOnClickListener(null);
    llFeedbackView = null;
  }
}
