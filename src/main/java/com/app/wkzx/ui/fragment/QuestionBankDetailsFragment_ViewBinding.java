/*
 * Fills QuestionBankDetailsFragment's question list RecyclerView from the inflated layout and
 * nulls it on unbind. It throws if the layout lacks that id or if unbind runs twice.
 */
package com.app.wkzx.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.wkzx.R;

public class QuestionBankDetailsFragment_ViewBinding implements Unbinder {
  private QuestionBankDetailsFragment target;

  @UiThread
  public QuestionBankDetailsFragment_ViewBinding(QuestionBankDetailsFragment target, View source) {
    this.target = target;

    // The view is checked for both presence and class, so a view of the wrong type fails here
    // instead of at first use.
    target.rvQuestionBankDetails = Utils.findRequiredViewAsType(source, R.id.rv_QuestionBankDetails, "field 'rvQuestionBankDetails'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionBankDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvQuestionBankDetails = null;
  }
}
