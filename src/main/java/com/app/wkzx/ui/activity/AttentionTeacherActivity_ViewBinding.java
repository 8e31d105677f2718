/*
 * Connects AttentionTeacherActivity to its layout. Each required view is looked up by id under the
 * source view, cast to its field type and stored in the activity. Clicks on the back and find
 * images go to onViewClicked. unbind undoes all of this and can run only once.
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

public class AttentionTeacherActivity_ViewBinding implements Unbinder {
  private AttentionTeacherActivity target;

  private View viewImgBack;

  private View viewImgFind;

  @UiThread
  public AttentionTeacherActivity_ViewBinding(AttentionTeacherActivity target) {
    // The window's decor view is the root of the whole activity layout, so every id can be found
    // beneath it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AttentionTeacherActivity_ViewBinding(final AttentionTeacherActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.img_Back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_Back, "field 'imgBack'", ImageView.class);
    // The view is also kept here so unbind can detach its listener after the activity's field is
    // cleared.
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_Title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_Find, "field 'imgFind' and method 'onViewClicked'");
    target.imgFind = Utils.castView(view, R.id.img_Find, "field 'imgFind'", ImageView.class);
    viewImgFind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvSubject = Utils.findRequiredViewAsType(source, R.id.rv_Subject, "field 'rvSubject'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttentionTeacherActivity target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.imgFind = null;
    target.rvSubject = null;

    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewImgFind.setOnClickListener(null);
    viewImgFind = null;
  }
}
