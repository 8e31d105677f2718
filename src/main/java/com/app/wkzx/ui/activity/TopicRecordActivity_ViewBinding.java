/*
 * Connects TopicRecordActivity's annotated fields and click handler to its layout in the
 * ButterKnife style. The constructor finds each required view in the source view (the window's
 * decor view by default), casts it and assigns it to the activity's package-visible fields. It
 * also sends clicks on four views to onViewClicked. unbind reverses all of it once.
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

public class TopicRecordActivity_ViewBinding implements Unbinder {
  private TopicRecordActivity target;

  /**
   * The clickable views are kept here so that unbind can detach their listeners.
   */
  private View viewImgBack;

  private View viewSubjectName;

  private View viewType;

  private View viewDelete;

  @UiThread
  public TopicRecordActivity_ViewBinding(TopicRecordActivity target) {
    // This binds against the whole window, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopicRecordActivity_ViewBinding(final TopicRecordActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequiredView throws if the id is missing from the layout, and the message
    // names the field and method that needed it.
    view = Utils.findRequiredView(source, R.id.img_Back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_Back, "field 'imgBack'", ImageView.class);
    viewImgBack = view;
    // The debouncing listener drops rapid repeat taps before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvTopicRecord = Utils.findRequiredViewAsType(source, R.id.rv_Topic_Record, "field 'rvTopicRecord'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_Subject_Name, "field 'tvSubjectName' and method 'onViewClicked'");
    target.tvSubjectName = Utils.castView(view, R.id.tv_Subject_Name, "field 'tvSubjectName'", TextView.class);
    viewSubjectName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Type, "field 'tvType' and method 'onViewClicked'");
    target.tvType = Utils.castView(view, R.id.tv_Type, "field 'tvType'", TextView.class);
    viewType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_Title, "field 'llTitle'", LinearLayout.class);
    // img_Delete is bound only as a click source and has no field in the activity.
    view = Utils.findRequiredView(source, R.id.img_Delete, "method 'onViewClicked'");
    viewDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicRecordActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.rvTopicRecord = null;
    target.tvSubjectName = null;
    target.tvType = null;
    target.llTitle = null;

    // Listeners are removed so the views no longer hold references to the activity after
    // unbinding.
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewSubjectName.setOnClickListener(null);
    viewSubjectName = null;
    viewType.setOnClickListener(null);
    viewType = null;
    viewDelete.setOnClickListener(null);
    viewDelete = null;
  }
}
