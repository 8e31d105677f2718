/*
 * Binds the player view, title text and header layout into an OffLinePlayVideoActivity and sends
 * back-image clicks to its onViewClicked(View). The back view is kept only so unbind can detach
 * its listener. unbind clears the three fields and throws on a second call.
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

public class OffLinePlayVideoActivity_ViewBinding implements Unbinder {
  private OffLinePlayVideoActivity target;

  private View viewBack;

  @UiThread
  public OffLinePlayVideoActivity_ViewBinding(OffLinePlayVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OffLinePlayVideoActivity_ViewBinding(final OffLinePlayVideoActivity target, View source) {
    this.target = target;

    View view;
    target.aliPlayVideo = Utils.findRequiredViewAsType(source, R.id.ali_video, "field 'aliPlayVideo'", AliyunVodPlayerView.class);
    target.tvVideoTitle = Utils.findRequiredViewAsType(source, R.id.tv_VideoTitle, "field 'tvVideoTitle'", TextView.class);
    target.llVideoHead = Utils.findRequiredViewAsType(source, R.id.ll_video_head, "field 'llVideoHead'", LinearLayout.class);
    // The back image has no field of its own. It is found only to attach the debounced listener,
    // which passes the view on so the activity can switch on its id.
    view = Utils.findRequiredView(source, R.id.img_Back, "method 'onViewClicked'");
    viewBack = view;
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
    OffLinePlayVideoActivity target = this.target;
    // target also serves as the bound flag: it is null after the first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.aliPlayVideo = null;
    target.tvVideoTitle = null;
    target.llVideoHead = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
