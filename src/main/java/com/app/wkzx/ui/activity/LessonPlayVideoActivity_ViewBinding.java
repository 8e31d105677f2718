/*
 * Binds LessonPlayVideoActivity's annotated fields to views in its window. The one-argument
 * constructor uses the window's decor view as the search root, and the two-argument one looks up
 * the player view, title and header by id and wires the back image to onViewClicked through a
 * debouncing listener. unbind reverses this, clearing the bound fields and the click listener; a
 * second call finds target null and throws.
 */
package com.app.wkzx.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.wkzx.R;
import com.app.wkzx.video.AliyunVodPlayerView;

public class LessonPlayVideoActivity_ViewBinding implements Unbinder {
  private LessonPlayVideoActivity target;

  /**
   * Kept only so unbind can detach the click listener from the back image.
   */
  private View backView;

  @UiThread
  public LessonPlayVideoActivity_ViewBinding(LessonPlayVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LessonPlayVideoActivity_ViewBinding(final LessonPlayVideoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when an id is absent from the layout or the view has another
    // type, so layout ids and field types must stay in step.
    target.aliPlayVideo = Utils.findRequiredViewAsType(source, R.id.ali_video, "field 'aliPlayVideo'", AliyunVodPlayerView.class);
    target.tvVideoTitle = Utils.findRequiredViewAsType(source, R.id.tv_VideoTitle, "field 'tvVideoTitle'", TextView.class);
    target.llVideoHead = Utils.findRequiredViewAsType(source, R.id.ll_video_head, "field 'llVideoHead'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_Back, "method 'onViewClicked'");
    backView = view;
    // The debouncing listener drops rapid repeated taps, so one burst of clicks triggers
    // onViewClicked once.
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
    LessonPlayVideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.aliPlayVideo = null;
    target.tvVideoTitle = null;
    target.llVideoHead = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
