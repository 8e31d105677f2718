/*
 * Looks up the profile screen's views by id under a source view, stores twelve of them in the
 * activity's fields and hooks thirteen clickable views to the activity's single onViewClicked
 * handler. The clickable views are also kept in private fields, because eight of them have no
 * field on the activity and unbind still has to detach their listeners. Binding must run after the
 * activity's content view is set, since every lookup is required. unbind then reverses the binding
 * exactly once.
 */
package com.app.wkzx.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.app.wkzx.R;

/** Binds PersonaInfoActivity's views and click handlers, as ButterKnife's generated bindings do. */
public class PersonaInfoActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as released, so a second unbind fails
   * instead of silently doing nothing.
   */
  private PersonaInfoActivity target;

  /**
   * Each of these holds a clickable view only so that unbind can remove its listener later; the
   * activity never sees them.
   */
  private View viewLlName;
  private View viewImgBack;
  private View viewLlAddress;
  private View viewLlNickname;
  private View viewLlChangePhone;
  private View viewLlChangeEmail;
  private View viewLlSex;
  private View viewLlSubjectName;
  private View viewLlChangePassword;
  private View viewTvHead;
  private View viewTvSave;
  private View viewLlWechat;
  private View viewLlQq;

  @UiThread
  public PersonaInfoActivity_ViewBinding(PersonaInfoActivity target) {
    // Uses the window's decor view as the search root, so the ids are found anywhere in the
    // activity's layout; calling this before setContentView would make the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonaInfoActivity_ViewBinding(final PersonaInfoActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and the method only for the error thrown when the id
    // is absent from the layout.
    view = Utils.findRequiredView(source, R.id.img_Back, "field 'imgBack' and method 'onViewClicked'");
    // castView checks the found view against ImageView and fails with the same description if the
    // layout declares another type.
    target.imgBack = Utils.castView(view, R.id.img_Back, "field 'imgBack'", ImageView.class);
    viewImgBack = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession, so a double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every click in this class goes to the same onViewClicked, which receives the tapped view
        // and so has to tell the rows apart by it.
        target.onViewClicked(p0);
      }
    });
    // Display-only fields are found and typed in one call and get no listener.
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_NickName, "field 'tvNickName'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_Name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_Phone, "field 'tvPhone'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_Email, "field 'tvEmail'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_Sex, "field 'tvSex'", TextView.class);
    target.tvSubjectName = Utils.findRequiredViewAsType(source, R.id.tv_Subject_Name, "field 'tvSubjectName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_Head, "field 'tvHead' and method 'onViewClicked'");
    target.tvHead = Utils.castView(view, R.id.tv_Head, "field 'tvHead'", TextView.class);
    viewTvHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_Save, "field 'tvSave'", TextView.class);
    viewTvSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llRoot is bound as a field but gets no listener.
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_Root, "field 'llRoot'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_Subject_Name, "field 'llSubjectName' and method 'onViewClicked'");
    target.llSubjectName = Utils.castView(view, R.id.ll_Subject_Name, "field 'llSubjectName'", LinearLayout.class);
    viewLlSubjectName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_Address, "field 'llAddress' and method 'onViewClicked'");
    target.llAddress = Utils.castView(view, R.id.ll_Address, "field 'llAddress'", LinearLayout.class);
    viewLlAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Rows bound only for their click: the activity has no field for them, so the view is held
    // only in viewLlName and its siblings below.
    view = Utils.findRequiredView(source, R.id.ll_Name, "method 'onViewClicked'");
    viewLlName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_NickName, "method 'onViewClicked'");
    viewLlNickname = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_Change_Phone, "method 'onViewClicked'");
    viewLlChangePhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_Change_Email, "method 'onViewClicked'");
    viewLlChangeEmail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_Sex, "method 'onViewClicked'");
    viewLlSex = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_Change_Password, "method 'onViewClicked'");
    viewLlChangePassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_WeChat, "method 'onViewClicked'");
    viewLlWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_QQ, "method 'onViewClicked'");
    viewLlQq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonaInfoActivity target = this.target;
    // The target is read into a local and the field is cleared right after this check, so a second
    // call throws here before touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields lets the views be released with the window instead of staying
    // reachable through the activity.
    target.imgBack = null;
    target.tvNickName = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvEmail = null;
    target.tvSex = null;
    target.tvSubjectName = null;
    target.tvHead = null;
    target.tvSave = null;
    target.llRoot = null;
    target.llSubjectName = null;
    target.llAddress = null;

    // Removing each listener matters as well, since the anonymous listeners capture the target and
    // would keep the activity reachable from its views.
    viewLlName.setOnClickListener(null);
    viewLlName = null;
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewLlAddress.setOnClickListener(null);
    viewLlAddress = null;
    viewLlNickname.setOnClickListener(null);
    viewLlNickname = null;
    viewLlChangePhone.setOnClickListener(null);
    viewLlChangePhone = null;
    viewLlChangeEmail.setOnClickListener(null);
    viewLlChangeEmail = null;
    viewLlSex.setOnClickListener(null);
    viewLlSex = null;
    viewLlSubjectName.setOnClickListener(null);
    viewLlSubjectName = null;
    viewLlChangePassword.setOnClickListener(null);
    viewLlChangePassword = null;
    viewTvHead.setOnClickListener(null);
    viewTvHead = null;
    viewTvSave.setOnClickListener(null);
    viewTvSave = null;
    viewLlWechat.setOnClickListener(null);
    viewLlWechat = null;
    viewLlQq.setOnClickListener(null);
    viewLlQq = null;
  }
}
