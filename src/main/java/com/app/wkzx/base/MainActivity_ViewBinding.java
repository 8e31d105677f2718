/*
 * Connects MainActivity's view fields to the views in its layout and sends clicks on the five tab
 * buttons to onViewClicked. The constructor finds each view by id, failing if it is missing or of
 * the wrong type, and keeps the clickable ones so unbind can detach their listeners. unbind clears
 * the activity's fields and those listeners and may succeed only once.
 */
package com.app.wkzx.base;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.wkzx.R;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    private View viewCurriculum;
    private View viewInformation;
    private View viewNews;
    private View viewMy;
    private View viewHomePage;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target) {
        // Without an explicit source, the activity's decor view is searched, so its content view
        // must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.rb_Curriculum, "field 'rbCurriculum' and method 'onViewClicked'");
        target.rbCurriculum = Utils.castView(view, R.id.rb_Curriculum, "field 'rbCurriculum'", RadioButton.class);
        viewCurriculum = view;
        // DebouncingOnClickListener drops a second click that comes before the first has been
        // handled, so a quick double tap runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_Information, "field 'rbInformation' and method 'onViewClicked'");
        target.rbInformation = Utils.castView(view, R.id.rb_Information, "field 'rbInformation'", RadioButton.class);
        viewInformation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_News, "field 'rbNews' and method 'onViewClicked'");
        target.rbNews = Utils.castView(view, R.id.rb_News, "field 'rbNews'", RadioButton.class);
        viewNews = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_My, "field 'rbMy' and method 'onViewClicked'");
        target.rbMy = Utils.castView(view, R.id.rb_My, "field 'rbMy'", RadioButton.class);
        viewMy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The root layout gets no click listener, so it is not kept for unbind.
        target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_Root, "field 'rlRoot'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.rb_Home_Page, "field 'rbHomePage' and method 'onViewClicked'");
        target.rbHomePage = Utils.castView(view, R.id.rb_Home_Page, "field 'rbHomePage'", RadioButton.class);
        viewHomePage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MainActivity target = this.target;
        // A second unbind throws, since target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rbCurriculum = null;
        target.rbInformation = null;
        target.rbNews = null;
        target.rbMy = null;
        target.rlRoot = null;
        target.rbHomePage = null;

        // Removing the listeners stops the views holding the listener objects that reference the
        // activity.
        viewCurriculum.setOnClickListener(null);
        viewCurriculum = null;
        viewInformation.setOnClickListener(null);
        viewInformation = null;
        viewNews.setOnClickListener(null);
        viewNews = null;
        viewMy.setOnClickListener(null);
        viewMy = null;
        viewHomePage.setOnClickListener(null);
        viewHomePage = null;
    }
}
