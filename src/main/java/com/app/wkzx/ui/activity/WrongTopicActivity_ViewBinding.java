/*
 * Connects WrongTopicActivity's eight view fields to views found under the source view. Taps on
 * four of them (back, cancel, edit and delete) go to the single onViewClicked(View) method, which
 * switches on the tapped view's id. The clickable views are kept in their own fields so unbind can
 * remove their listeners. unbind nulls target first, so a second call throws, and then clears
 * every field and listener.
 */
package com.app.wkzx.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.wkzx.R;

public class WrongTopicActivity_ViewBinding implements Unbinder {
  private WrongTopicActivity target;

  /**
   * The four view fields below exist only so unbind can detach the listeners set on them.
   */
  private View viewImgBack;

  private View viewTvCancel;

  private View viewTvEdit;

  private View viewDownDel;

  @UiThread
  public WrongTopicActivity_ViewBinding(WrongTopicActivity target) {
    // Uses the activity window's decor view as the search root, so every bound id must be in the
    // activity's own view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WrongTopicActivity_ViewBinding(final WrongTopicActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, naming the field and method in its message. A
    // layout without one of these views therefore fails here rather than later.
    view = Utils.findRequiredView(source, R.id.img_Back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_Back, "field 'imgBack'", ImageView.class);
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view on so onViewClicked can tell the four sources apart by id.
        target.onViewClicked(p0);
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_Search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_Cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_Cancel, "field 'tvCancel'", TextView.class);
    viewTvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onViewClicked'");
    target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    viewTvEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvWrongTopic = Utils.findRequiredViewAsType(source, R.id.rv_WrongTopic, "field 'rvWrongTopic'", RecyclerView.class);
    target.ll_edit = Utils.findRequiredViewAsType(source, R.id.ll_edit, "field 'll_edit'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_download_del_start, "field 'downDel' and method 'onViewClicked'");
    target.downDel = Utils.castView(view, R.id.tv_download_del_start, "field 'downDel'", TextView.class);
    viewDownDel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The select-all checkbox and the search box are bound without listeners here, because the
    // activity sets their listeners itself in initView.
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.cb_download_del_select_all, "field 'checkBox'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WrongTopicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.etSearch = null;
    target.tvCancel = null;
    target.tvEdit = null;
    target.rvWrongTopic = null;
    target.ll_edit = null;
    target.downDel = null;
    target.checkBox = null;

    // Each stored view loses its listener before its reference is dropped, so a tap after unbind
    // reaches nothing.
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
    viewTvEdit.setOnClickListener(null);
    viewTvEdit = null;
    viewDownDel.setOnClickListener(null);
    viewDownDel = null;
  }
}
