/*
 * Binds LessonSheetActivity's recycler, title and back image by id, using the window's decor view
 * as the search root when only the activity is given. No click handler is wired here; the activity
 * sets the back listener itself in initView. unbind nulls the three fields, and a second call
 * finds target null and throws.
 */
package com.app.wkzx.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.wkzx.R;

public class LessonSheetActivity_ViewBinding implements Unbinder {
  private LessonSheetActivity target;

  @UiThread
  public LessonSheetActivity_ViewBinding(LessonSheetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LessonSheetActivity_ViewBinding(LessonSheetActivity target, View source) {
    this.target = target;

    // Each lookup fails when the id is absent or the view has another type, so layout ids and
    // field types must stay in step.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_lesson_chapter, "field 'recyclerView'", RecyclerView.class);
    target.tvLessonSheet = Utils.findRequiredViewAsType(source, R.id.tv_lesson_sheet_title, "field 'tvLessonSheet'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.img_Back, "field 'ivBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LessonSheetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvLessonSheet = null;
    target.ivBack = null;
  }
}
