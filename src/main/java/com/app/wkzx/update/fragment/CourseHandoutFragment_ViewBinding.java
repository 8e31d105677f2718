/*
 * Connects CourseHandoutFragment's three annotated view fields to views in an inflated layout and
 * releases them again. The constructor must run before the fragment uses those fields, and unbind
 * may run only once.
 */
package com.app.wkzx.update.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.wkzx.R;
import com.ycbjie.webviewlib.widget.FileReaderView;

public class CourseHandoutFragment_ViewBinding implements Unbinder {
  private CourseHandoutFragment target;

  @UiThread
  public CourseHandoutFragment_ViewBinding(CourseHandoutFragment target, View source) {
    this.target = target;

    // Each lookup finds the view by id and casts it to the field's type; the quoted field name
    // goes into the failure message if the view is missing or has another type.
    target.mDocumentReaderView = Utils.findRequiredViewAsType(source, R.id.documentReaderView, "field 'mDocumentReaderView'", FileReaderView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.handout_proBar, "field 'progressBar'", ProgressBar.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseHandoutFragment target = this.target;
    // A second unbind throws, because the first call clears target. The fields are then set to
    // null so the fragment no longer holds the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDocumentReaderView = null;
    target.progressBar = null;
    target.ll_empty = null;
  }
}
