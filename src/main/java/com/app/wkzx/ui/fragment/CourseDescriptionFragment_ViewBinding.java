/*
 * Attaches CourseDescriptionFragment's webCourseDescription field to the WebView with id
 * web_Course_Description in the root view, and sets the field back to null on unbind.
 */
package com.app.wkzx.ui.fragment;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.wkzx.R;

public class CourseDescriptionFragment_ViewBinding implements Unbinder {
  private CourseDescriptionFragment fragment;

  @UiThread
  public CourseDescriptionFragment_ViewBinding(CourseDescriptionFragment fragment, View source) {
    this.fragment = fragment;

    fragment.webCourseDescription = Utils.findRequiredViewAsType(source, R.id.web_Course_Description, "field 'webCourseDescription'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseDescriptionFragment target = fragment;
    // fragment is nulled on the first unbind, so any later call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    fragment = null;

    target.webCourseDescription = null;
  }
}
