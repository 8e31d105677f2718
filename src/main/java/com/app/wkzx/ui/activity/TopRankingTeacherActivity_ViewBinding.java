/*
 * Binds the back and find images and the subject RecyclerView of a TopRankingTeacherActivity, and
 * sends taps on both images to the activity's onViewClicked. The constructor throws if any of the
 * three ids is missing from the root view or has another type. unbind clears the fields, removes
 * both listeners through the views it saved, and throws if it is called again.
 */
package com.app.wkzx.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.wkzx.R;

public class TopRankingTeacherActivity_ViewBinding implements Unbinder {
  private TopRankingTeacherActivity target;

  private View imgBackView;

  private View imgFindView;

  @UiThread
  public TopRankingTeacherActivity_ViewBinding(TopRankingTeacherActivity target) {
    // Uses the decor view as the root, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopRankingTeacherActivity_ViewBinding(final TopRankingTeacherActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_Back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_Back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_Find, "field 'imgFind' and method 'onViewClicked'");
    target.imgFind = Utils.castView(view, R.id.img_Find, "field 'imgFind'", ImageView.class);
    imgFindView = view;
    // Both images share one handler; the activity switches on the clicked view's id.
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
    TopRankingTeacherActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.imgFind = null;
    target.rvSubject = null;

    // The saved views are used here because the target fields were already set to null above.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    imgFindView.setOnClickListener(null);
    imgFindView = null;
  }
}
