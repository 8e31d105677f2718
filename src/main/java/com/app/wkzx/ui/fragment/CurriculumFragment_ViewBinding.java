/*
 * Connects CurriculumFragment to its inflated layout. The constructor looks up each bound view by
 * id and stores it in the fragment, failing if a view is missing or of the wrong type. It sends
 * clicks on the root view to onViewClicked through a listener that drops rapid repeat clicks.
 * unbind undoes this by nulling every field and removing that listener.
 */
package com.app.wkzx.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.wkzx.R;
import com.app.wkzx.ui.custom_view.PullDownRefreshLayout;

public class CurriculumFragment_ViewBinding implements Unbinder {
  private CurriculumFragment target;

  private View sourceView;

  @UiThread
  public CurriculumFragment_ViewBinding(CurriculumFragment target, View source) {
    this.target = target;

    target.rvCurriculum = Utils.findRequiredViewAsType(source, R.id.rv_Curriculum, "field 'rvCurriculum'", RecyclerView.class);
    target.nScrollView = Utils.findRequiredViewAsType(source, R.id.n_ScrollView, "field 'nScrollView'", NestedScrollView.class);
    target.pullDownRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pull_Down_RefreshLayout, "field 'pullDownRefreshLayout'", PullDownRefreshLayout.class);

    target.layouDz = Utils.findRequiredViewAsType(source, R.id.layout_dz, "field 'layouDz'", LinearLayout.class);
    target.ivDzBg = Utils.findRequiredViewAsType(source, R.id.iv_dz_bg, "field 'ivDzBg'", ImageView.class);
    target.tvZk = Utils.findRequiredViewAsType(source, R.id.tv_zk, "field 'tvZk'", TextView.class);

    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    target.tvHour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tvHour'", TextView.class);
    target.tvSecond = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'tvSecond'", TextView.class);
    target.tvMin = Utils.findRequiredViewAsType(source, R.id.tv_minute, "field 'tvMin'", TextView.class);



    // The root view is kept so that unbind can detach the listener it was given.
    sourceView = source;
    source.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CurriculumFragment target = this.target;
    // A second unbind throws, because the first one clears target; the fragment calls it once for
    // each destroyed view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCurriculum = null;
    target.nScrollView = null;
    target.pullDownRefreshLayout = null;


    target.layouDz = null;
    target.ivDzBg = null;
    target.tvZk = null;

    target.tvDay = null;
    target.tvHour = null;
    target.tvSecond = null;
    target.tvMin = null;


    // Removing the click listener drops the root view's hold on the fragment through that
    // listener.
    sourceView.setOnClickListener(null);
    sourceView = null;
  }
}
