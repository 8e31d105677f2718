/*
 * ButterKnife binding for RefreshHeader. The constructor looks up the logo image and prompt text
 * in the source view by id, requiring each to exist with the expected type, and stores them in the
 * target's fields. unbind clears them.
 */
package com.app.wkzx.ui.custom_view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.wkzx.R;

public class RefreshHeader_ViewBinding implements Unbinder {
  private RefreshHeader target;

  @UiThread
  public RefreshHeader_ViewBinding(RefreshHeader target) {
    this(target, target);
  }

  @UiThread
  public RefreshHeader_ViewBinding(RefreshHeader target, View source) {
    this.target = target;

    target.mImgRefreshLogo = Utils.findRequiredViewAsType(source, R.id.img_Refresh_Logo, "field 'mImgRefreshLogo'", ImageView.class);
    target.mTvRefreshPrompt = Utils.findRequiredViewAsType(source, R.id.tv_Refresh_Prompt, "field 'mTvRefreshPrompt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RefreshHeader target = this.target;
    // After the first unbind, target is null, so a second call throws; each binding can be cleared
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgRefreshLogo = null;
    target.mTvRefreshPrompt = null;
  }
}
