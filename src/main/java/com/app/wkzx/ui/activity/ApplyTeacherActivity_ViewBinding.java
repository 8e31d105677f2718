/*
 * Connects ApplyTeacherActivity's fields to views found in a root view, and sends clicks on the
 * back image, the subject field and the save text to onViewClicked through debouncing listeners.
 * The three clickable views are first found as plain View, then cast to the field's type, and kept
 * in this class's own fields so unbind can take their listeners off again. unbind sets every bound
 * field to null and clears those three listeners; a second call throws IllegalStateException
 * because target is already null.
 */
package com.app.wkzx.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.wkzx.R;

public class ApplyTeacherActivity_ViewBinding implements Unbinder {
  private ApplyTeacherActivity target;

  private View imgBackView;

  private View tvSaveView;

  private View tvSubjectNameView;

  @UiThread
  public ApplyTeacherActivity_ViewBinding(ApplyTeacherActivity target) {
    // Uses the activity window's decor view as the root for every lookup below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyTeacherActivity_ViewBinding(final ApplyTeacherActivity target, View source) {
    this.target = target;

    View view;
    // Each description string names the field and method bound to this id and is used in the error
    // message if the id is missing from source.
    view = Utils.findRequiredView(source, R.id.img_Back, "field 'imgBack' and method 'onViewClicked'");
    // castView checks that the view found is an ImageView before storing it in the field.
    target.imgBack = Utils.castView(view, R.id.img_Back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without click handlers are found and cast in a single call.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_Title, "field 'tvTitle'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_Name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_Phone, "field 'etPhone'", EditText.class);
    // The subject field is both a bound TextView and a click target, so it is found once and then
    // both stored and wired.
    view = Utils.findRequiredView(source, R.id.tv_Subject_Name, "field 'tvSubjectName' and method 'onViewClicked'");
    target.tvSubjectName = Utils.castView(view, R.id.tv_Subject_Name, "field 'tvSubjectName'", TextView.class);
    tvSubjectNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etSchoolOfGraduation = Utils.findRequiredViewAsType(source, R.id.et_School_Of_Graduation, "field 'etSchoolOfGraduation'", EditText.class);
    target.etSpecialty = Utils.findRequiredViewAsType(source, R.id.et_Specialty, "field 'etSpecialty'", EditText.class);
    target.etCompany = Utils.findRequiredViewAsType(source, R.id.et_Company, "field 'etCompany'", EditText.class);
    // tv_Save is stored in the imgSave field as a TextView.
    view = Utils.findRequiredView(source, R.id.tv_Save, "field 'imgSave' and method 'onViewClicked'");
    target.imgSave = Utils.castView(view, R.id.tv_Save, "field 'imgSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etEducation = Utils.findRequiredViewAsType(source, R.id.et_Education, "field 'etEducation'", EditText.class);
    // llRoot is the view that showSubjectPopup anchors the popup to.
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_Root, "field 'llRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyTeacherActivity target = this.target;
    // A second unbind throws here, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets these views be freed along with the layout.
    target.imgBack = null;
    target.tvTitle = null;
    target.etName = null;
    target.etPhone = null;
    target.tvSubjectName = null;
    target.etSchoolOfGraduation = null;
    target.etSpecialty = null;
    target.etCompany = null;
    target.imgSave = null;
    target.etEducation = null;
    target.llRoot = null;

    // Clearing the listeners keeps these views from holding a reference to the activity after
    // unbind.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    tvSubjectNameView.setOnClickListener(null);
    tvSubjectNameView = null;
  }
}
