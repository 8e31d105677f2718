/*
 * Connects CourseDetailsActivity's nineteen @BindView fields to views in its layout and wires
 * three of them to its onViewClicked handler. The constructor finds each id under a root view,
 * checks its type and assigns it. For the share view and the two bottom buttons, it also keeps the
 * view and installs a debounced listener. unbind reverses both steps by nulling every field on the
 * activity and stripping the three listeners, and it may run only once.
 */
package com.app.wkzx.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.wkzx.R;

public class CourseDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind uses null as its already-cleared marker.
     */
    private CourseDetailsActivity target;

    /**
     * Only the three clickable views are kept, because unbind needs them to detach their
     * listeners.
     */
    private View txtShareView;
    private View txtButtonAView;
    private View txtButtonBView;


    @UiThread
    public CourseDetailsActivity_ViewBinding(CourseDetailsActivity target) {
        // Roots the lookup at the decor view, which is the form that ButterKnife.bind(activity)
        // uses.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CourseDetailsActivity_ViewBinding(final CourseDetailsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view is not of the given
        // class, and names the field in the message. A layout change that drops one of these ids
        // therefore fails at bind time rather than later.
        target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.btnTitle = Utils.findRequiredViewAsType(source, R.id.btn_title, "field 'btnTitle'", Button.class);
        target.toolbarEdit = Utils.findRequiredViewAsType(source, R.id.toolbar_edit, "field 'toolbarEdit'", TextView.class);
        // Here the view is found and cast in two steps, because the same instance is also kept in
        // txtShareView and given a listener.
        view = Utils.findRequiredView(source, R.id.txt_share, "field 'txtShare' and method 'onViewClicked'");
        target.txtShare = Utils.castView(view, R.id.txt_share, "field 'txtShare'", TextView.class);
        txtShareView = view;
        // All three listeners call the same onViewClicked, which switches on the view id. A second
        // click that arrives before the first one's posted re-enable has run is dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.titleToolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'titleToolbar'", RelativeLayout.class);
        target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.txt_button_a, "field 'txtButtonA' and method 'onViewClicked'");
        target.txtButtonA = Utils.castView(view, R.id.txt_button_a, "field 'txtButtonA'", TextView.class);
        txtButtonAView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_button_b, "field 'txtButtonB' and method 'onViewClicked'");
        target.txtButtonB = Utils.castView(view, R.id.txt_button_b, "field 'txtButtonB'", TextView.class);
        txtButtonBView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.txtNowPrice = Utils.findRequiredViewAsType(source, R.id.txt_now_price, "field 'txtNowPrice'", TextView.class);
        target.txtOriginalPrice = Utils.findRequiredViewAsType(source, R.id.txt_original_price, "field 'txtOriginalPrice'", TextView.class);
        target.txtRemark = Utils.findRequiredViewAsType(source, R.id.txt_remark, "field 'txtRemark'", TextView.class);
        target.txtDeadlineTime = Utils.findRequiredViewAsType(source, R.id.txt_deadline_time, "field 'txtDeadlineTime'", TextView.class);
        target.txtClass = Utils.findRequiredViewAsType(source, R.id.txt_class, "field 'txtClass'", TextView.class);
        target.llPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
        target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
        target.toolbarExit = Utils.findRequiredViewAsType(source, R.id.toolbar_exit, "field 'toolbarExit'", TextView.class);
        target.imgClose = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'imgClose'", ImageView.class);
        target.videoIcon = Utils.findRequiredViewAsType(source, R.id.video_Icon, "field 'videoIcon'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CourseDetailsActivity target = this.target;
        // A second call throws instead of touching views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarBack = null;
        target.toolbarTitle = null;
        target.btnTitle = null;
        target.toolbarEdit = null;
        target.txtShare = null;
        target.titleToolbar = null;
        target.recycleView = null;
        target.txtButtonA = null;
        target.txtButtonB = null;
        target.txtNowPrice = null;
        target.txtOriginalPrice = null;
        target.txtRemark = null;
        target.txtDeadlineTime = null;
        target.txtClass = null;
        target.llPrice = null;
        target.txtName = null;
        target.toolbarExit = null;
        target.imgClose = null;
        target.videoIcon = null;

        // The listeners capture the activity, so clearing them lets the views stop referencing it.
        txtShareView.setOnClickListener(null);
        txtShareView = null;
        txtButtonAView.setOnClickListener(null);
        txtButtonAView = null;
        txtButtonBView.setOnClickListener(null);
        txtButtonBView = null;
    }
}
