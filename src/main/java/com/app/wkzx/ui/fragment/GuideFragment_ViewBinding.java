/*
 * Binds GuideFragment's image field and sends its clicks, debounced, to onViewClicked; unbind
 * clears the field and the listener and throws if it is called twice.
 */
package com.app.wkzx.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.wkzx.R;

public class GuideFragment_ViewBinding implements Unbinder {
  private GuideFragment target;

  private View sourceView;

  @UiThread
  public GuideFragment_ViewBinding(GuideFragment target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler; castView fails if the view is not an
    // ImageView.
    target.imgGuide = Utils.castView(view = Utils.findRequiredView(source, R.id.img_Guide, "field 'imgGuide' and method 'onViewClicked'"), R.id.img_Guide, "field 'imgGuide'", ImageView.class);
    // Keeps the image view so that unbind can remove its listener.
    sourceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgGuide = null;

    sourceView.setOnClickListener(null);
    sourceView = null;
  }
}
