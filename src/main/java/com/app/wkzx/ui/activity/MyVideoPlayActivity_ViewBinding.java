/*
 * Binds MyVideoPlayActivity's view fields from the layout and wires two of them, the back image
 * and the offline-video text, to the activity's onViewClicked. It keeps its own references to
 * those two clickable views so unbind can detach their listeners as well as null the activity's
 * fields. Binding fails at once if a required view is missing or has the wrong type.
 */
package com.app.wkzx.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.wkzx.R;

public class MyVideoPlayActivity_ViewBinding implements Unbinder {
  private MyVideoPlayActivity target;

  /**
   * Held only so unbind can remove the click listener set on this view.
   */
  private View imgBackView;

  private View tvOffLineVideoView;

  @UiThread
  public MyVideoPlayActivity_ViewBinding(MyVideoPlayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyVideoPlayActivity_ViewBinding(final MyVideoPlayActivity target, View source) {
    this.target = target;

    View view;
    // The view is looked up once and then both cast into the field and used for the click
    // listener, so one lookup serves two purposes.
    view = Utils.findRequiredView(source, R.id.img_Back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_Back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // DebouncingOnClickListener filters out rapid repeated clicks before calling doClick, which
    // passes the clicked view on to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvVideoTitle = Utils.findRequiredViewAsType(source, R.id.tv_VideoTitle, "field 'tvVideoTitle'", TextView.class);
    target.imgShare = Utils.findRequiredViewAsType(source, R.id.img_Share, "field 'imgShare'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_Title, "field 'tvTitle'", TextView.class);
    target.rvVideoList = Utils.findRequiredViewAsType(source, R.id.rv_Video_List, "field 'rvVideoList'", RecyclerView.class);
    // Same pattern as the back image: one lookup, a cast into the field, a saved reference and a
    // debounced click routed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_Off_Line_Video, "field 'tvOffLineVideo' and method 'onViewClicked'");
    target.tvOffLineVideo = Utils.castView(view, R.id.tv_Off_Line_Video, "field 'tvOffLineVideo'", TextView.class);
    tvOffLineVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llVideoHead = Utils.findRequiredViewAsType(source, R.id.ll_video_head, "field 'llVideoHead'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyVideoPlayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvVideoTitle = null;
    target.imgShare = null;
    target.tvTitle = null;
    target.rvVideoList = null;
    target.tvOffLineVideo = null;
    target.llVideoHead = null;

    // Listeners are removed from the saved views, not from the activity's fields, because those
    // fields were nulled just above.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvOffLineVideoView.setOnClickListener(null);
    tvOffLineVideoView = null;
  }
}
