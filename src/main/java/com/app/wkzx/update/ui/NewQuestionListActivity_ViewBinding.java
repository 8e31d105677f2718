/*
 * Connects NewQuestionListActivity's bound view fields to views found by id, and routes clicks on
 * the selector icon to onViewClicked through a debouncing listener. unbind reverses this: it nulls
 * the fields and detaches the listener, and it may be called only once.
 */
package com.app.wkzx.update.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.wkzx.R;
import com.flyco.tablayout.SlidingTabLayout;

public class NewQuestionListActivity_ViewBinding implements Unbinder {

    private NewQuestionListActivity target;
    private View selectedView;

    @UiThread
    public NewQuestionListActivity_ViewBinding(NewQuestionListActivity target) {
        // Searches from the window's decor view, so the layout must already be set on the activity
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewQuestionListActivity_ViewBinding(NewQuestionListActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view has the wrong type. The quoted text
        // names the field in that error.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.simVip, "field 'viewPager'", ViewPager.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tabLayout'", SlidingTabLayout.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.pb_question, "field 'progressBar'", ProgressBar.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_selected, "field 'ivSelected' and method 'onViewClicked'");
        target.ivSelected = Utils.castView(view, R.id.iv_selected, "field 'ivSelected'", ImageView.class);
        // Kept so that unbind can remove the click listener later.
        selectedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.linTitle = Utils.findRequiredViewAsType(source, R.id.lin_title, "field 'linTitle'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewQuestionListActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
        target.tabLayout = null;
        target.progressBar = null;
        target.title = null;
        target.ivSelected = null;
        target.linTitle = null;

        // Detaches the listener so the cleared activity is no longer reachable from the view's
        // listener.
        selectedView.setOnClickListener(null);
        selectedView = null;
    }
}
