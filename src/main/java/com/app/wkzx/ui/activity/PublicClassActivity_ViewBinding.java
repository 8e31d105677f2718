/*
 * Connects PublicClassActivity's annotated fields to its layout and sends clicks on the back icon
 * and the two subject labels to onViewClicked. Those three views are kept so that unbind can
 * detach their listeners. The course list has no click binding and is only looked up. unbind nulls
 * every field and may run only once.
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

public class PublicClassActivity_ViewBinding implements Unbinder {
  private PublicClassActivity target;

  /**
   * Kept only so that unbind can remove the click listener from each of these views.
   */
  private View imgBackView;
  private View subjectNameView;
  private View subjectItemNameView;

  @UiThread
  public PublicClassActivity_ViewBinding(PublicClassActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublicClassActivity_ViewBinding(final PublicClassActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent, and castView then fails if the view is not an
    // ImageView; the message names both the field and the method for that error.
    view = Utils.findRequiredView(source, R.id.img_Back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_Back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one is
    // released, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Subject_Name, "field 'tvSubjectName' and method 'onViewClicked'");
    target.tvSubjectName = Utils.castView(view, R.id.tv_Subject_Name, "field 'tvSubjectName'", TextView.class);
    subjectNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Subject_Item_Name, "field 'tvSubjectItemName' and method 'onViewClicked'");
    target.tvSubjectItemName = Utils.castView(view, R.id.tv_Subject_Item_Name, "field 'tvSubjectItemName'", TextView.class);
    subjectItemNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list has no click binding, so it only needs a lookup and a cast.
    target.rvPublicClass = Utils.findRequiredViewAsType(source, R.id.rv_Public_Class, "field 'rvPublicClass'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublicClassActivity target = this.target;
    // A second unbind fails here, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvSubjectName = null;
    target.tvSubjectItemName = null;
    target.rvPublicClass = null;

    // Removing the listeners drops the references they hold to the activity, which the views would
    // otherwise keep alive.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    subjectNameView.setOnClickListener(null);
    subjectNameView = null;
    subjectItemNameView.setOnClickListener(null);
    subjectItemNameView = null;
  }
}
