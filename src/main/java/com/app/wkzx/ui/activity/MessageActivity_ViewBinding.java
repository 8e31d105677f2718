/*
 * Binds MessageActivity's toolbar parts and list to its fields. Nothing here is clickable, so
 * unbind only clears those fields, and it throws if called a second time.
 */
package com.app.wkzx.ui.activity;

import android.view.View;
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

/** Binds MessageActivity's views and click handlers, as ButterKnife's generated bindings do. */
public class MessageActivity_ViewBinding implements Unbinder {
  private MessageActivity target;


  @UiThread
  public MessageActivity_ViewBinding(MessageActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageActivity_ViewBinding(final MessageActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is missing or of another type.
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarEdit = Utils.findRequiredViewAsType(source, R.id.toolbar_edit, "field 'toolbarEdit'", TextView.class);
    target.titleToolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'titleToolbar'", RelativeLayout.class);
    // The list comes from the id rlv but lands in the field recyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rlv, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageActivity target = this.target;
    // Guards against unbinding twice. The target reference is dropped before the fields are
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.toolbarEdit = null;
    target.titleToolbar = null;
    target.recyclerView = null;
  }
}
