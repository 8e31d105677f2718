/*
 * Binds a TopicFragment's layout views to the fragment's fields and sends clicks on six of them to
 * the fragment's single onViewClicked handler. The constructor looks each view up by id under the
 * given root view. The clickable views are also kept in this object's own fields, so unbind can
 * detach their listeners after the fragment's fields have been cleared. unbind undoes the binding
 * and works only once, so each constructed binding must be unbound at most one time.
 */
package com.app.wkzx.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.wkzx.R;

public class TopicFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound; set to null by unbind, which is how a second unbind call is
     * detected.
     */
    private TopicFragment target;

    /**
     * Kept apart from the fragment's fields so that unbind can still reach these views to remove
     * their click listeners after nulling the fragment's references.
     */
    private View txtBackView;
    private View txtSheetView;
    private View txtParsingView;
    private View txtCollectView;
    private View btnSubmitPaperView;
    private View txtNextView;

    @UiThread
    public TopicFragment_ViewBinding(TopicFragment target, View source) {
        this.target = target;

        // The required lookups throw if the id is absent under source or the view is not of the
        // given class, and the quoted field description appears in that error message.
        target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
        View view;
        // Each clickable view is first found as a plain View, so the listener is attached to the
        // same object that is then cast and stored in the fragment field.
        view = Utils.findRequiredView(source, R.id.txt_back, "field 'txtBack' and method 'onViewClicked'");
        target.txtBack = Utils.castView(view, R.id.txt_back, "field 'txtBack'", TextView.class);
        txtBackView = view;
        // The debouncing listener suppresses rapid repeat clicks. All six clickable views funnel
        // into the same onViewClicked, which receives the clicked view and so must tell the
        // buttons apart by its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_sheet, "field 'txtSheet' and method 'onViewClicked'");
        target.txtSheet = Utils.castView(view, R.id.txt_sheet, "field 'txtSheet'", TextView.class);
        txtSheetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_parsing, "field 'txtParsing' and method 'onViewClicked'");
        target.txtParsing = Utils.castView(view, R.id.txt_parsing, "field 'txtParsing'", TextView.class);
        txtParsingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_collect, "field 'txtCollect' and method 'onViewClicked'");
        target.txtCollect = Utils.castView(view, R.id.txt_collect, "field 'txtCollect'", TextView.class);
        txtCollectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_submit_paper, "field 'btnSubmitPaper' and method 'onViewClicked'");
        target.btnSubmitPaper = Utils.castView(view, R.id.btn_submit_paper, "field 'btnSubmitPaper'", TextView.class);
        btnSubmitPaperView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_next, "field 'txtNext' and method 'onViewClicked'");
        target.txtNext = Utils.castView(view, R.id.txt_next, "field 'txtNext'", TextView.class);
        txtNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The material views get no listener, so unbind only has to clear their fragment fields.
        target.txtMaterialType = Utils.findRequiredViewAsType(source, R.id.txt_material_type, "field 'txtMaterialType'", TextView.class);
        target.txtMaterialContent = Utils.findRequiredViewAsType(source, R.id.txt_material_content, "field 'txtMaterialContent'", TextView.class);
        target.txtMaterialRemark = Utils.findRequiredViewAsType(source, R.id.txt_material_remark, "field 'txtMaterialRemark'", TextView.class);
        target.linearMaterial = Utils.findRequiredViewAsType(source, R.id.linear_material, "field 'linearMaterial'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local first so that this.target can be nulled before the
        // fields are cleared.
        TopicFragment target = this.target;
        // A second call finds target already null and throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing these fields stops the fragment from holding on to the views once they are
        // unbound.
        target.recycleView = null;
        target.txtBack = null;
        target.txtSheet = null;
        target.txtParsing = null;
        target.txtCollect = null;
        target.btnSubmitPaper = null;
        target.txtNext = null;
        target.txtMaterialType = null;
        target.txtMaterialContent = null;
        target.txtMaterialRemark = null;
        target.linearMaterial = null;

        // Each listener references the target fragment, so removing it keeps the view from
        // pointing back at the fragment.
        txtBackView.setOnClickListener(null);
        txtBackView = null;
        txtSheetView.setOnClickListener(null);
        txtSheetView = null;
        txtParsingView.setOnClickListener(null);
        txtParsingView = null;
        txtCollectView.setOnClickListener(null);
        txtCollectView = null;
        btnSubmitPaperView.setOnClickListener(null);
        btnSubmitPaperView = null;
        txtNextView.setOnClickListener(null);
        txtNextView = null;
    }
}
