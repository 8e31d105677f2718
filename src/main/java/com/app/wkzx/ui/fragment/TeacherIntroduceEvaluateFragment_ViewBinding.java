/*
 * Links the evaluate fragment's RecyclerView field to the view with id rv_Teacher_Introduce_List
 * inside the given root, and clears that link on unbind. The target reference also acts as a
 * once-only flag: unbind nulls it, so a second unbind throws instead of silently passing.
 */
package com.app.wkzx.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.wkzx.R;

public class TeacherIntroduceEvaluateFragment_ViewBinding implements Unbinder {
  private TeacherIntroduceEvaluateFragment target;

  @UiThread
  public TeacherIntroduceEvaluateFragment_ViewBinding(TeacherIntroduceEvaluateFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not a RecyclerView, and
    // the quoted field name appears in that error message.
    target.rvTeacherIntroduceList = Utils.findRequiredViewAsType(source, R.id.rv_Teacher_Introduce_List, "field 'rvTeacherIntroduceList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherIntroduceEvaluateFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTeacherIntroduceList = null;
  }
}
