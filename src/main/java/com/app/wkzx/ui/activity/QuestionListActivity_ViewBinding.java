/*
 * Binds the question-list screen: eleven views go into the activity's fields, and the back button
 * plus the subject, topic-type, year and package views forward debounced clicks to onViewClicked.
 * The three arrow images, the title bar, the list and the subject row are bound for display only.
 * unbind clears the fields and detaches the five listeners, and may run only once.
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

/** Binds QuestionListActivity's views and click handlers, as ButterKnife's generated bindings do. */
public class QuestionListActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; unbind checks it to refuse a second call.
   */
  private QuestionListActivity target;

  /**
   * Each clickable view is kept here so unbind can clear its listener.
   */
  private View viewImgBack;
  private View viewTvSubjectName;
  private View viewTvTopicType;
  private View viewTvYear;
  private View viewTvMyPackage;

  @UiThread
  public QuestionListActivity_ViewBinding(QuestionListActivity target) {
    // Looks the ids up under the decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuestionListActivity_ViewBinding(final QuestionListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_Back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_Back, "field 'imgBack'", ImageView.class);
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The subject name is both a field and clickable, so it is found once and used for both.
    view = Utils.findRequiredView(source, R.id.tv_Subject_Name, "field 'tvSubjectName' and method 'onViewClicked'");
    target.tvSubjectName = Utils.castView(view, R.id.tv_Subject_Name, "field 'tvSubjectName'", TextView.class);
    viewTvSubjectName = view;
    // The debounced listener lets only the first of several rapid taps through.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each arrow image is bound without a listener; only the text view beside it is made clickable
    // here.
    target.ivDown = Utils.findRequiredViewAsType(source, R.id.iv_down, "field 'ivDown'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_Topic_Type, "field 'tvTopicType' and method 'onViewClicked'");
    target.tvTopicType = Utils.castView(view, R.id.tv_Topic_Type, "field 'tvTopicType'", TextView.class);
    viewTvTopicType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivDownVip = Utils.findRequiredViewAsType(source, R.id.iv_down_vip, "field 'ivDownVip'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_Year, "field 'tvYear' and method 'onViewClicked'");
    target.tvYear = Utils.castView(view, R.id.tv_Year, "field 'tvYear'", TextView.class);
    viewTvYear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivDownYear = Utils.findRequiredViewAsType(source, R.id.iv_down_year, "field 'ivDownYear'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_My_Package, "field 'tvMyPackage' and method 'onViewClicked'");
    target.tvMyPackage = Utils.castView(view, R.id.tv_My_Package, "field 'tvMyPackage'", TextView.class);
    viewTvMyPackage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_Title, "field 'llTitle'", LinearLayout.class);
    // The list is bound only as a field; its adapter and item clicks are not set up in this class.
    target.rvQuestionList = Utils.findRequiredViewAsType(source, R.id.rv_Question_List, "field 'rvQuestionList'", RecyclerView.class);
    target.linSubject = Utils.findRequiredViewAsType(source, R.id.lin_subject, "field 'linSubject'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionListActivity target = this.target;
    // Fails on a second unbind, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled, so the activity no longer references its
    // views.
    target.imgBack = null;
    target.tvSubjectName = null;
    target.ivDown = null;
    target.tvTopicType = null;
    target.ivDownVip = null;
    target.tvYear = null;
    target.ivDownYear = null;
    target.tvMyPackage = null;
    target.llTitle = null;
    target.rvQuestionList = null;
    target.linSubject = null;

    // Removing the listeners breaks the view-to-activity reference held by each anonymous
    // listener.
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewTvSubjectName.setOnClickListener(null);
    viewTvSubjectName = null;
    viewTvTopicType.setOnClickListener(null);
    viewTvTopicType = null;
    viewTvYear.setOnClickListener(null);
    viewTvYear = null;
    viewTvMyPackage.setOnClickListener(null);
    viewTvMyPackage = null;
  }
}
