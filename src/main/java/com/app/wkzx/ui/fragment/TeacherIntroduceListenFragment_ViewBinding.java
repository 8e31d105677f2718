/*
 * Links the listen fragment's RecyclerView field to the view with id rv_Teacher_Introduce_List
 * under the given root, and clears that link on unbind. The target field tells whether a binding
 * is active: once unbind has nulled it, any further unbind throws.
 */
package com.app.wkzx.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.wkzx.R;

public class TeacherIntroduceListenFragment_ViewBinding implements Unbinder {
  private TeacherIntroduceListenFragment target;

  @UiThread
  public TeacherIntroduceListenFragment_ViewBinding(TeacherIntroduceListenFragment target,
      View source) {
    this.target = target;

    // The view lookup throws if the id is absent or the view has another type, and the message
    // names the field.
    target.rvTeacherIntroduceList = Utils.findRequiredViewAsType(source, R.id.rv_Teacher_Introduce_List, "field 'rvTeacherIntroduceList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherIntroduceListenFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTeacherIntroduceList = null;
  }
}
