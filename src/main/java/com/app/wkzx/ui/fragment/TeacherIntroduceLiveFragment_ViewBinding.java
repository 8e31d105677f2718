/*
 * Links the live fragment's RecyclerView field to the view with id rv_Teacher_Introduce_List under
 * the given root, and clears it on unbind. Clearing target makes unbind single-use: a second call
 * throws IllegalStateException.
 */
package com.app.wkzx.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.wkzx.R;

public class TeacherIntroduceLiveFragment_ViewBinding implements Unbinder {
  private TeacherIntroduceLiveFragment target;

  @UiThread
  public TeacherIntroduceLiveFragment_ViewBinding(TeacherIntroduceLiveFragment target, View source) {
    this.target = target;

    // Throws if the view is absent or is not a RecyclerView, and names the field in the message.
    target.rvTeacherIntroduceList = Utils.findRequiredViewAsType(source, R.id.rv_Teacher_Introduce_List, "field 'rvTeacherIntroduceList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherIntroduceLiveFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the field is nulled; the RecyclerView itself stays in its hierarchy.
    target.rvTeacherIntroduceList = null;
  }
}
