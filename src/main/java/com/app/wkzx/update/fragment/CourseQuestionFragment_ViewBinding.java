/*
 * Attaches CourseQuestionFragment's four annotated view fields to views in the inflated layout and
 * later detaches them. The fragment may use those fields only between this constructor and unbind.
 */
package com.app.wkzx.update.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.wkzx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CourseQuestionFragment_ViewBinding implements Unbinder {
  private CourseQuestionFragment target;

  @UiThread
  public CourseQuestionFragment_ViewBinding(CourseQuestionFragment target, View source) {
    this.target = target;

    // Each field is found by its id and cast to its declared type; the quoted name appears in the
    // error if the view is missing or has another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_course_question, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.et_question, "field 'editText'", EditText.class);
    target.tvSend = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tvSend'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseQuestionFragment target = this.target;
    // Calling unbind a second time throws, because target was cleared on the first call. Setting
    // the fields to null stops the fragment from holding the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.editText = null;
    target.tvSend = null;
  }
}
