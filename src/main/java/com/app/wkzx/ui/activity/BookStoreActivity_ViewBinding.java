/*
 * Connects the activity's annotated fields and click method to real views. The constructor looks
 * up each required view by id under the given root, casts it into the matching activity field, and
 * attaches a debouncing click listener that forwards to onViewClicked. unbind reverses that work,
 * nulling the fields and removing the listeners, and it may run only once.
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

public class BookStoreActivity_ViewBinding implements Unbinder {
  private BookStoreActivity target;

  /**
   * Clicked views are kept so unbind can remove their listeners. The service view has only this
   * reference, no activity field.
   */
  private View imgBackView;

  private View tvSubjectNameView;

  private View tvSubjectItemNameView;

  private View tvSubjectItem2NameView;

  private View tvServiceView;

  @UiThread
  public BookStoreActivity_ViewBinding(BookStoreActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BookStoreActivity_ViewBinding(final BookStoreActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent. The description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.img_Back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_Back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession, so one tap
    // cannot open two popups.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvBookStore = Utils.findRequiredViewAsType(source, R.id.rv_Book_Store, "field 'rvBookStore'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_Subject_Name, "field 'tvSubjectName' and method 'onViewClicked'");
    target.tvSubjectName = Utils.castView(view, R.id.tv_Subject_Name, "field 'tvSubjectName'", TextView.class);
    tvSubjectNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Subject_Item_Name, "field 'tvSubjectItemName' and method 'onViewClicked'");
    target.tvSubjectItemName = Utils.castView(view, R.id.tv_Subject_Item_Name, "field 'tvSubjectItemName'", TextView.class);
    tvSubjectItemNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Subject_Item2_Name, "field 'tvSubjectItem2Name' and method 'onViewClicked'");
    target.tvSubjectItem2Name = Utils.castView(view, R.id.tv_Subject_Item2_Name, "field 'tvSubjectItem2Name'", TextView.class);
    tvSubjectItem2NameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only a click handler is bound here, because the activity declares no field for this view.
    view = Utils.findRequiredView(source, R.id.tv_Service, "method 'onViewClicked'");
    tvServiceView = view;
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
    BookStoreActivity target = this.target;
    // target doubles as the bound flag. Clearing it first makes a second unbind throw instead of
    // touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.rvBookStore = null;
    target.tvSubjectName = null;
    target.tvSubjectItemName = null;
    target.tvSubjectItem2Name = null;

    // Detaching listeners stops later clicks from calling onViewClicked on an activity whose
    // fields are now null.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvSubjectNameView.setOnClickListener(null);
    tvSubjectNameView = null;
    tvSubjectItemNameView.setOnClickListener(null);
    tvSubjectItemNameView = null;
    tvSubjectItem2NameView.setOnClickListener(null);
    tvSubjectItem2NameView = null;
    tvServiceView.setOnClickListener(null);
    tvServiceView = null;
  }
}
