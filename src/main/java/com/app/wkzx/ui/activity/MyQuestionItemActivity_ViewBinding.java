/*
 * Binds MyQuestionItemActivity's ten view fields from the layout by id and clears them again on
 * unbind. Each lookup requires the view to exist and, for typed fields, to match the declared
 * class; otherwise binding fails at once rather than leaving a null field.
 */
package com.app.wkzx.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.wkzx.R;

public class MyQuestionItemActivity_ViewBinding implements Unbinder {
  private MyQuestionItemActivity target;

  @UiThread
  public MyQuestionItemActivity_ViewBinding(MyQuestionItemActivity target) {
    // Binds against the activity window's decor view, so every id is looked up in the whole
    // content tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyQuestionItemActivity_ViewBinding(MyQuestionItemActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType both finds the view and casts it; the quoted description names the
    // field in the error raised when either step fails.
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.btnTitle = Utils.findRequiredViewAsType(source, R.id.btn_title, "field 'btnTitle'", Button.class);
    target.toolbarEdit = Utils.findRequiredViewAsType(source, R.id.toolbar_edit, "field 'toolbarEdit'", TextView.class);
    target.txtShare = Utils.findRequiredViewAsType(source, R.id.txt_share, "field 'txtShare'", TextView.class);
    target.imgClose = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'imgClose'", ImageView.class);
    target.titleToolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'titleToolbar'", RelativeLayout.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    // toolbarView is declared as a plain View, so only presence is checked and no cast is needed.
    target.toolbarView = Utils.findRequiredView(source, R.id.toolbar_view, "field 'toolbarView'");
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_Search, "field 'etSearch'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyQuestionItemActivity target = this.target;
    // unbind may run only once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so this binding holds no reference to the activity
    // afterwards.
    this.target = null;

    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.btnTitle = null;
    target.toolbarEdit = null;
    target.txtShare = null;
    target.imgClose = null;
    target.titleToolbar = null;
    target.recycleView = null;
    target.toolbarView = null;
    target.etSearch = null;
  }
}
