/*
 * Links ElectronDetailsActivity's WebView, bottom text button and back image to their layout
 * views, and sets them to null on unbind. The one-argument constructor looks the views up under
 * the window's decor view. A second unbind throws because target has been cleared.
 */
package com.app.wkzx.update.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.wkzx.R;

public class ElectronDetailsActivity_ViewBinding implements Unbinder {
  private ElectronDetailsActivity target;

  @UiThread
  public ElectronDetailsActivity_ViewBinding(ElectronDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ElectronDetailsActivity_ViewBinding(ElectronDetailsActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view has another type, so the layout must
    // contain all three views.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.tvBtn = Utils.findRequiredViewAsType(source, R.id.tv_btn, "field 'tvBtn'", TextView.class);
    target.img_Back = Utils.findRequiredViewAsType(source, R.id.img_Back, "field 'img_Back'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ElectronDetailsActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.tvBtn = null;
    target.img_Back = null;
  }
}
