/*
 * Connects the five view fields of LiveAnncFragment to views in its inflated layout and nulls them
 * all in unbind. The fragment gets this object from ButterKnife.bind in onCreateView and calls
 * unbind from onDestroyView.
 */
package com.app.wkzx.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.wkzx.R;

public class LiveAnncFragment_ViewBinding implements Unbinder {
  private LiveAnncFragment target;

  @UiThread
  public LiveAnncFragment_ViewBinding(LiveAnncFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the error text.
    target.rvChat = Utils.findRequiredViewAsType(source, R.id.rv_Chat, "field 'rvChat'", RecyclerView.class);
    target.etChat = Utils.findRequiredViewAsType(source, R.id.et_Chat, "field 'etChat'", EditText.class);
    target.imgCollect = Utils.findRequiredViewAsType(source, R.id.img_Collect, "field 'imgCollect'", ImageView.class);
    target.tvSend = Utils.findRequiredViewAsType(source, R.id.tv_Send, "field 'tvSend'", TextView.class);
    target.llSend = Utils.findRequiredViewAsType(source, R.id.ll_Send, "field 'llSend'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveAnncFragment target = this.target;
    // A second unbind throws because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvChat = null;
    target.etChat = null;
    target.imgCollect = null;
    target.tvSend = null;
    target.llSend = null;
  }
}
