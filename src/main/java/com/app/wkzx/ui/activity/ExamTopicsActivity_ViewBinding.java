/*
 * Wires ExamTopicsActivity to its layout. It finds each required view under the root, stores it in
 * the activity's field, and attaches a debouncing listener that forwards every tap to the
 * activity's single onViewClicked. The clickable views are also kept here so that unbind can
 * detach their listeners after clearing the activity's fields. The binding must be built after the
 * activity's content view is set, and unbind may run only once.
 */
package com.app.wkzx.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.app.wkzx.R;
import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager;
import com.scwang.smartrefresh.horizontal.SmartRefreshHorizontal;

/** Binds ExamTopicsActivity's views and click handlers, as ButterKnife's generated bindings do. */
public class ExamTopicsActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind. Null afterwards marks the binding as cleared.
   */
  private ExamTopicsActivity target;

  /**
   * Kept only to detach listeners in unbind. Back, previous and next have no field in the
   * activity, so these are their only references.
   */
  private View viewTvCollect;
  private View viewCkAnalysis;
  private View viewTvSheet;
  private View viewTvAnswersheettime;
  private View viewImgBack;
  private View viewImgLast;
  private View viewImgNext;

  @UiThread
  public ExamTopicsActivity_ViewBinding(ExamTopicsActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExamTopicsActivity_ViewBinding(final ExamTopicsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // text names the field in that error.
    target.rvViewPager = Utils.findRequiredViewAsType(source, R.id.rv_ViewPager, "field 'rvViewPager'", RecyclerViewPager.class);
    target.tvSubmitAnswer = Utils.findRequiredViewAsType(source, R.id.tv_SubmitAnswer, "field 'tvSubmitAnswer'", TextView.class);
    // The view is looked up once and used three times: cast for the field, kept for unbind, and
    // given the listener.
    view = Utils.findRequiredView(source, R.id.tv_AnswerSheetTime, "field 'tvAnswerSheetTime' and method 'onViewClicked'");
    target.tvAnswerSheetTime = Utils.castView(view, R.id.tv_AnswerSheetTime, "field 'tvAnswerSheetTime'", TextView.class);
    viewTvAnswersheettime = view;
    // DebouncingOnClickListener ignores rapid repeat taps before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every tappable view lands in the same method, which must tell them apart by the view
        // passed in.
        target.onViewClicked(p0);
      }
    });
    target.tvHeadName = Utils.findRequiredViewAsType(source, R.id.tv_HeadName, "field 'tvHeadName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_Sheet, "field 'tvSheet' and method 'onViewClicked'");
    target.tvSheet = Utils.castView(view, R.id.tv_Sheet, "field 'tvSheet'", TextView.class);
    viewTvSheet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Collect, "field 'tvCollect' and method 'onViewClicked'");
    target.tvCollect = Utils.castView(view, R.id.tv_Collect, "field 'tvCollect'", TextView.class);
    viewTvCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ck_Analysis, "field 'ckAnalysis' and method 'onViewClicked'");
    target.ckAnalysis = Utils.castView(view, R.id.ck_Analysis, "field 'ckAnalysis'", CheckBox.class);
    viewCkAnalysis = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPage = Utils.findRequiredViewAsType(source, R.id.tv_Page, "field 'tvPage'", TextView.class);
    target.tvSumPage = Utils.findRequiredViewAsType(source, R.id.tv_SumPage, "field 'tvSumPage'", TextView.class);
    // Bound from srh_exam_topics_loading; the field name and the id differ.
    target.srhLoading = Utils.findRequiredViewAsType(source, R.id.srh_exam_topics_loading, "field 'srhLoading'", SmartRefreshHorizontal.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_Title, "field 'tvTitle'", TextView.class);
    // Listener only, with no activity field, like Img_Last and img_Next below.
    view = Utils.findRequiredView(source, R.id.img_Back, "method 'onViewClicked'");
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Img_Last, "method 'onViewClicked'");
    viewImgLast = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_Next, "method 'onViewClicked'");
    viewImgNext = view;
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
    ExamTopicsActivity target = this.target;
    // A second unbind throws. The field is cleared first, so the check fires on any later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field set in the constructor, so the activity keeps no view references after
    // unbinding.
    target.rvViewPager = null;
    target.tvSubmitAnswer = null;
    target.tvAnswerSheetTime = null;
    target.tvHeadName = null;
    target.tvSheet = null;
    target.tvCollect = null;
    target.ckAnalysis = null;
    target.tvPage = null;
    target.tvSumPage = null;
    target.srhLoading = null;
    target.tvTitle = null;

    // Each listener is removed before its view reference is dropped.
    viewTvCollect.setOnClickListener(null);
    viewTvCollect = null;
    viewCkAnalysis.setOnClickListener(null);
    viewCkAnalysis = null;
    viewTvSheet.setOnClickListener(null);
    viewTvSheet = null;
    viewTvAnswersheettime.setOnClickListener(null);
    viewTvAnswersheettime = null;
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewImgLast.setOnClickListener(null);
    viewImgLast = null;
    viewImgNext.setOnClickListener(null);
    viewImgNext = null;
  }
}
