/*
 * Connects ElectronActivity's two view fields to the views in its layout and clears them again.
 * The one-argument constructor searches the window's decor view. unbind may run only once; a
 * second call throws because target is already null.
 */
package com.app.wkzx.update.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.wkzx.R;

public class ElectronActivity_ViewBinding implements Unbinder {
  private ElectronActivity target;

  @UiThread
  public ElectronActivity_ViewBinding(ElectronActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ElectronActivity_ViewBinding(ElectronActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type, so the layout and the field must
    // agree.
    target.rvElectron = Utils.findRequiredViewAsType(source, R.id.rv_electron, "field 'rvElectron'", RecyclerView.class);
    target.img_Back = Utils.findRequiredViewAsType(source, R.id.img_Back, "field 'img_Back'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ElectronActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvElectron = null;
    target.img_Back = null;
  }
}
