/*
 * Connects SecretPapersActivity to its layout. The constructors find the refresh layout and the
 * list view in the given root view and store them in the activity's fields. They also route clicks
 * on the back image to onViewClicked. unbind reverses this and can run only once, because it
 * clears target first and throws when target is already null.
 */
package com.app.wkzx.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.wkzx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SecretPapersActivity_ViewBinding implements Unbinder {
  private SecretPapersActivity target;

  private View backView;

  @UiThread
  public SecretPapersActivity_ViewBinding(SecretPapersActivity target) {
    // The one-argument form uses the window's decor view as the root, so the activity's content
    // view must already be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SecretPapersActivity_ViewBinding(final SecretPapersActivity target, View source) {
    this.target = target;

    View view;
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.rvQuestionBank = Utils.findRequiredViewAsType(source, R.id.rv_secret_papers_list, "field 'rvQuestionBank'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_Back, "method 'onViewClicked'");
    backView = view;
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
    SecretPapersActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSmartRefreshLayout = null;
    target.rvQuestionBank = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
