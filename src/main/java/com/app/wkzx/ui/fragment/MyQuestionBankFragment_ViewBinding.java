/*
 * Connects MyQuestionBankFragment's annotated fields to the views of its inflated layout and
 * routes clicks on five of them to onViewClicked. The constructor looks up each view by id and
 * casts it to the field's type. It keeps the clickable views in its own fields so unbind can
 * detach their listeners. unbind must run once, after which the fragment's view fields and those
 * listeners are cleared.
 */
package com.app.wkzx.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.wkzx.R;
import com.app.wkzx.ui.custom_view.DampScrollView;
import com.app.wkzx.ui.custom_view.PullDownRefreshLayout;

public class MyQuestionBankFragment_ViewBinding implements Unbinder {
  private MyQuestionBankFragment target;

  /**
   * Clickable views are held here so unbind can remove their listeners; tv_More has no fragment
   * field, so this is the binding's only handle to it.
   */
  private View searchView;

  private View serviceView;

  private View subjectNameView;

  private View proScreenView;

  private View moreView;

  @UiThread
  public MyQuestionBankFragment_ViewBinding(final MyQuestionBankFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the field when the id is missing
    // from the layout or the view has another type.
    target.tvSubjectName = Utils.findRequiredViewAsType(source, R.id.tv_Subject_Name, "field 'tvSubjectName'", TextView.class);
    View view;
    // The description names both the field and the handler, so a missing view is reported against
    // both.
    view = Utils.findRequiredView(source, R.id.tv_Search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_Search, "field 'tvSearch'", TextView.class);
    searchView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the main thread has processed
    // the previous one, then passes the clicked view to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Service, "field 'tvService' and method 'onViewClicked'");
    target.tvService = Utils.castView(view, R.id.tv_Service, "field 'tvService'", TextView.class);
    serviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_Title, "field 'llTitle'", LinearLayout.class);
    target.imgBanner = Utils.findRequiredViewAsType(source, R.id.img_Banner, "field 'imgBanner'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_Subject_Name, "field 'llSubjectName' and method 'onViewClicked'");
    target.llSubjectName = Utils.castView(view, R.id.ll_Subject_Name, "field 'llSubjectName'", LinearLayout.class);
    subjectNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgExpand = Utils.findRequiredViewAsType(source, R.id.img_Expand, "field 'imgExpand'", ImageView.class);
    target.rvQuestionBankType = Utils.findRequiredViewAsType(source, R.id.rv_Question_Bank_Type, "field 'rvQuestionBankType'", RecyclerView.class);
    target.rvQuestionBank = Utils.findRequiredViewAsType(source, R.id.rv_Question_Bank, "field 'rvQuestionBank'", RecyclerView.class);
    target.nScrollView = Utils.findRequiredViewAsType(source, R.id.n_ScrollView, "field 'nScrollView'", DampScrollView.class);
    target.pullDownRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pull_Down_RefreshLayout, "field 'pullDownRefreshLayout'", PullDownRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_pro_screen, "field 'tvProScreen' and method 'onViewClicked'");
    target.tvProScreen = Utils.castView(view, R.id.tv_pro_screen, "field 'tvProScreen'", TextView.class);
    proScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_More is bound only for its click handler; no field is set.
    view = Utils.findRequiredView(source, R.id.tv_More, "method 'onViewClicked'");
    moreView = view;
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
    MyQuestionBankFragment target = this.target;
    // Guards against a second unbind: the target is nulled below, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the destroyed view hierarchy be collected while the fragment object
    // itself lives on.
    target.tvSubjectName = null;
    target.tvSearch = null;
    target.tvService = null;
    target.llTitle = null;
    target.imgBanner = null;
    target.llSubjectName = null;
    target.imgExpand = null;
    target.rvQuestionBankType = null;
    target.rvQuestionBank = null;
    target.nScrollView = null;
    target.pullDownRefreshLayout = null;
    target.tvProScreen = null;

    // Listeners are removed so a click arriving after unbind cannot reach onViewClicked on a
    // fragment whose fields are already null.
    searchView.setOnClickListener(null);
    searchView = null;
    serviceView.setOnClickListener(null);
    serviceView = null;
    subjectNameView.setOnClickListener(null);
    subjectNameView = null;
    proScreenView.setOnClickListener(null);
    proScreenView = null;
    moreView.setOnClickListener(null);
    moreView = null;
  }
}
