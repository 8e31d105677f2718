/*
 * Connects BuyPackageActivity to its layout. The constructors look up each required view by id,
 * store it in the activity's field and send clicks on the back button and the three subject labels
 * to onViewClicked. unbind undoes all of this and may run only once.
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

public class BuyPackageActivity_ViewBinding implements Unbinder {

  private BuyPackageActivity target;
  private View imgBackView;
  private View tvSubjectNameView;
  private View tvSubjectItemNameView;
  private View tvSubjectItem2NameView;

  @UiThread
  public BuyPackageActivity_ViewBinding(BuyPackageActivity target) {
    // The window's decor view is the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyPackageActivity_ViewBinding(final BuyPackageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, and its message contains the
    // given field and method text.
    view = Utils.findRequiredView(source, R.id.img_Back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_Back, "field 'imgBack'", ImageView.class);
    // The view is kept here as well, so unbind can detach its listener.
    imgBackView = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // fast double tap does not open two popups.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Subject_Name, "field 'tvSubjectName' and method 'onViewClicked'");
    target.tvSubjectName = Utils.castView(view, R.id.tv_Subject_Name, "field 'tvSubjectName'", TextView.class);
    tvSubjectNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The list needs no click listener, so only the field is set.
    target.rvBuyPackage = Utils.findRequiredViewAsType(source, R.id.rv_Buy_Package, "field 'rvBuyPackage'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_Subject_Item_Name, "field 'tvSubjectItemName' and method 'onViewClicked'");
    target.tvSubjectItemName = Utils.castView(view, R.id.tv_Subject_Item_Name, "field 'tvSubjectItemName'", TextView.class);
    tvSubjectItemNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Subject_Item2_Name, "field 'tvSubjectItem2Name' and method 'onViewClicked'");
    target.tvSubjectItem2Name = Utils.castView(view, R.id.tv_Subject_Item2_Name, "field 'tvSubjectItem2Name'", TextView.class);
    tvSubjectItem2NameView = view;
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
    BuyPackageActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields and listeners are cleared so that neither the views nor this object still refer to
    // the activity.
    target.imgBack = null;
    target.tvSubjectName = null;
    target.rvBuyPackage = null;
    target.tvSubjectItemName = null;
    target.tvSubjectItem2Name = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvSubjectNameView.setOnClickListener(null);
    tvSubjectNameView = null;
    tvSubjectItemNameView.setOnClickListener(null);
    tvSubjectItemNameView = null;
    tvSubjectItem2NameView.setOnClickListener(null);
    tvSubjectItem2NameView = null;
  }
}
