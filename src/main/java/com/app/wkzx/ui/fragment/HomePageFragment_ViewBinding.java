/*
 * Connects the home page fragment to its inflated layout. The constructor looks up each required
 * view in source and stores the typed views in the fragment's fields. It also attaches click
 * listeners, and every one of them routes to the fragment's single onViewClicked handler. The
 * clickable views are kept in this object's own fields, and those fields are the only state that
 * the constructor and unbind share. unbind reverses the work by clearing the fragment's fields and
 * detaching every listener, and it may run only once per binding.
 */
package com.app.wkzx.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.wkzx.R;
import com.app.wkzx.ui.custom_view.AutoRecyclerViewPager;
import com.app.wkzx.ui.custom_view.PullDownRefreshLayout;

public class HomePageFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views; unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private HomePageFragment target;

  /**
   * Each clickable id keeps its view here so unbind can detach that view's listener; four of these
   * views (exercise, live, personal center, audition) have no matching fragment field.
   */
  private View viewSearch;

  private View viewService;

  private View viewSubjectName;

  private View viewMoreLive;

  private View viewMoreClass;

  private View viewMoreRecommendedClass;

  private View viewProScreen;

  private View viewExercise;

  private View viewLive;

  private View viewPersonalCenter;

  private View viewAudition;

  @UiThread
  public HomePageFragment_ViewBinding(final HomePageFragment target, View source) {
    this.target = target;

    target.tvSubjectName = Utils.findRequiredViewAsType(source, R.id.tv_Subject_Name, "field 'tvSubjectName'", TextView.class);
    View view;
    // A view that is both a field and a click target is found once, cast into the field, stored
    // for unbind and then given a listener; the same sequence repeats for each such id below.
    view = Utils.findRequiredView(source, R.id.tv_Search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_Search, "field 'tvSearch'", TextView.class);
    viewSearch = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick. Because every
    // listener here calls the same onViewClicked, that method has to tell the buttons apart by the
    // clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Service, "field 'tvService' and method 'onViewClicked'");
    target.tvService = Utils.castView(view, R.id.tv_Service, "field 'tvService'", TextView.class);
    viewService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_Title, "field 'llTitle'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_Subject_Name, "field 'llSubjectName' and method 'onViewClicked'");
    target.llSubjectName = Utils.castView(view, R.id.ll_Subject_Name, "field 'llSubjectName'", LinearLayout.class);
    viewSubjectName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.imgExpand = Utils.findRequiredViewAsType(source, R.id.img_Expand, "field 'imgExpand'", ImageView.class);
    target.rvBanner = Utils.findRequiredViewAsType(source, R.id.rv_Banner, "field 'rvBanner'", AutoRecyclerViewPager.class);
    target.llDot = Utils.findRequiredViewAsType(source, R.id.ll_Dot, "field 'llDot'", LinearLayout.class);
    target.imgSingleBanner = Utils.findRequiredViewAsType(source, R.id.img_Single_Banner, "field 'imgSingleBanner'", ImageView.class);
    target.llLive = Utils.findRequiredViewAsType(source, R.id.ll_Live, "field 'llLive'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_More_Live, "field 'tvMoreLive' and method 'onViewClicked'");
    target.tvMoreLive = Utils.castView(view, R.id.tv_More_Live, "field 'tvMoreLive'", TextView.class);
    viewMoreLive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rvLive = Utils.findRequiredViewAsType(source, R.id.rv_Live, "field 'rvLive'", RecyclerView.class);
    target.llClass = Utils.findRequiredViewAsType(source, R.id.ll_Class, "field 'llClass'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_More_Class, "field 'tvMoreClass' and method 'onViewClicked'");
    target.tvMoreClass = Utils.castView(view, R.id.tv_More_Class, "field 'tvMoreClass'", TextView.class);
    viewMoreClass = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rvClass = Utils.findRequiredViewAsType(source, R.id.rv_Class, "field 'rvClass'", RecyclerView.class);
    target.llRecommended = Utils.findRequiredViewAsType(source, R.id.ll_Recommended, "field 'llRecommended'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_More_Recommended_Class, "field 'tvMoreRecommendedClass' and method 'onViewClicked'");
    target.tvMoreRecommendedClass = Utils.castView(view, R.id.tv_More_Recommended_Class, "field 'tvMoreRecommendedClass'", TextView.class);
    viewMoreRecommendedClass = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rvRecommended = Utils.findRequiredViewAsType(source, R.id.rv_Recommended, "field 'rvRecommended'", RecyclerView.class);
    target.nsHomePage = Utils.findRequiredViewAsType(source, R.id.ns_Home_Page, "field 'nsHomePage'", NestedScrollView.class);
    target.pullDownRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pull_Down_RefreshLayout, "field 'pullDownRefreshLayout'", PullDownRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_pro_screen, "field 'tvProScreen' and method 'onViewClicked'");
    target.tvProScreen = Utils.castView(view, R.id.tv_pro_screen, "field 'tvProScreen'", TextView.class);
    viewProScreen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // These four ids bind only the click method, so they are looked up untyped and never assigned
    // to the fragment.
    view = Utils.findRequiredView(source, R.id.tv_Exercise, "method 'onViewClicked'");
    viewExercise = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Live, "method 'onViewClicked'");
    viewLive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Personal_Center, "method 'onViewClicked'");
    viewPersonalCenter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Audition, "method 'onViewClicked'");
    viewAudition = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Meant to be called exactly once; afterwards every bound field on the fragment is null, so any
   * code that touches those fields later must check for null.
   */
  @Override
  @CallSuper
  public void unbind() {
    HomePageFragment target = this.target;
    // A second call finds target already null and throws; nulling this.target before anything else
    // is what makes that check hold.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the fields assigned in the constructor are cleared here; the four method-only views
    // have no fragment field.
    target.tvSubjectName = null;
    target.tvSearch = null;
    target.tvService = null;
    target.llTitle = null;
    target.llSubjectName = null;
    target.imgExpand = null;
    target.rvBanner = null;
    target.llDot = null;
    target.imgSingleBanner = null;
    target.llLive = null;
    target.tvMoreLive = null;
    target.rvLive = null;
    target.llClass = null;
    target.tvMoreClass = null;
    target.rvClass = null;
    target.llRecommended = null;
    target.tvMoreRecommendedClass = null;
    target.rvRecommended = null;
    target.nsHomePage = null;
    target.pullDownRefreshLayout = null;
    target.tvProScreen = null;

    // Removing each listener detaches the anonymous listener, which holds the fragment, from its
    // view, so the view tree no longer keeps the fragment reachable; the stored view reference is
    // then dropped too.
    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewService.setOnClickListener(null);
    viewService = null;
    viewSubjectName.setOnClickListener(null);
    viewSubjectName = null;
    viewMoreLive.setOnClickListener(null);
    viewMoreLive = null;
    viewMoreClass.setOnClickListener(null);
    viewMoreClass = null;
    viewMoreRecommendedClass.setOnClickListener(null);
    viewMoreRecommendedClass = null;
    viewProScreen.setOnClickListener(null);
    viewProScreen = null;
    viewExercise.setOnClickListener(null);
    viewExercise = null;
    viewLive.setOnClickListener(null);
    viewLive = null;
    viewPersonalCenter.setOnClickListener(null);
    viewPersonalCenter = null;
    viewAudition.setOnClickListener(null);
    viewAudition = null;
  }
}
