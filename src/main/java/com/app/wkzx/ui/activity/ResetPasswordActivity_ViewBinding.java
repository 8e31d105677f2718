/*
 * Connects ResetPasswordActivity to its layout. The two-argument constructor looks up each view by
 * id and stores ten of them in the activity's fields. It also routes clicks on five views to the
 * activity's single onViewClicked(View) handler, which must branch on the clicked view's id. The
 * one-argument constructor searches the window's decor view, so the activity's content must
 * already be set. unbind reverses both steps by nulling the activity fields and detaching the
 * listeners, and it may run only once per binding.
 */
package com.app.wkzx.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.wkzx.R;

public class ResetPasswordActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. unbind sets it to null, and that is how a second unbind call is
     * detected.
     */
    private ResetPasswordActivity target;
    /**
     * These views are kept only so unbind can remove the click listeners set on them. The three
     * image views among them have no matching activity field.
     */
    private View viewImgBack;
    private View viewTxtButton;
    private View viewImgSetIsVisible;
    private View viewImgAffirmIsVisible;
    private View viewTxtGetCode;

    @UiThread
    public ResetPasswordActivity_ViewBinding(ResetPasswordActivity resetPasswordActivity) {
        // Delegates with the decor view as the search root, so a view with a matching id anywhere
        // in the window's hierarchy can be found.
        this(resetPasswordActivity, resetPasswordActivity.getWindow().getDecorView());
    }

    @UiThread
    public ResetPasswordActivity_ViewBinding(final ResetPasswordActivity resetPasswordActivity, View view) {
        this.target = resetPasswordActivity;
        // findRequiredViewAsType throws an exception naming the quoted field if the id is absent
        // or the view has another type. A layout change therefore fails here at bind time, not
        // later as a null pointer in the activity.
        resetPasswordActivity.edtPhone = (EditText) Utils.findRequiredViewAsType(view, R.id.edt_phone, "field 'edtPhone'", EditText.class);
        resetPasswordActivity.rllPhone = (LinearLayout) Utils.findRequiredViewAsType(view, R.id.rll_phone, "field 'rllPhone'", LinearLayout.class);
        resetPasswordActivity.edtSms = (EditText) Utils.findRequiredViewAsType(view, R.id.edt_sms, "field 'edtSms'", EditText.class);
        // A view that is both a field and a click target is found once and cast separately. It is
        // also kept in a binding field so its listener can be removed later.
        View findRequiredView = Utils.findRequiredView(view, R.id.txt_get_code, "field 'txtGetCode' and method 'onViewClicked'");
        resetPasswordActivity.txtGetCode = (TextView) Utils.castView(findRequiredView, R.id.txt_get_code, "field 'txtGetCode'", TextView.class);
        this.viewTxtGetCode = findRequiredView;
        // DebouncingOnClickListener drops further clicks until the main thread has handled the
        // first one. A quick double tap on the get-code or submit view therefore reaches
        // onViewClicked once.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                resetPasswordActivity.onViewClicked(view2);
            }
        });
        resetPasswordActivity.rllSms = (LinearLayout) Utils.findRequiredViewAsType(view, R.id.rll_sms, "field 'rllSms'", LinearLayout.class);
        resetPasswordActivity.edtPasswordA = (EditText) Utils.findRequiredViewAsType(view, R.id.edt_password_a, "field 'edtPasswordA'", EditText.class);
        resetPasswordActivity.rllPasswordA = (LinearLayout) Utils.findRequiredViewAsType(view, R.id.rll_password_a, "field 'rllPasswordA'", LinearLayout.class);
        resetPasswordActivity.edtPasswordB = (EditText) Utils.findRequiredViewAsType(view, R.id.edt_password_b, "field 'edtPasswordB'", EditText.class);
        View findRequiredView2 = Utils.findRequiredView(view, R.id.txt_button, "field 'txtButton' and method 'onViewClicked'");
        resetPasswordActivity.txtButton = (TextView) Utils.castView(findRequiredView2, R.id.txt_button, "field 'txtButton'", TextView.class);
        this.viewTxtButton = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                resetPasswordActivity.onViewClicked(view2);
            }
        });
        resetPasswordActivity.edtInvite = (EditText) Utils.findRequiredViewAsType(view, R.id.edt_password_invite, "field 'edtInvite'", EditText.class);
        // The back and visibility-toggle images are bound for clicks only. The activity keeps no
        // field for them, so its handler has to tell them apart by view id.
        View findRequiredView3 = Utils.findRequiredView(view, R.id.img_Back, "method 'onViewClicked'");
        this.viewImgBack = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                resetPasswordActivity.onViewClicked(view2);
            }
        });
        View findRequiredView4 = Utils.findRequiredView(view, R.id.img_Set_IsVisible, "method 'onViewClicked'");
        this.viewImgSetIsVisible = findRequiredView4;
        findRequiredView4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                resetPasswordActivity.onViewClicked(view2);
            }
        });
        View findRequiredView5 = Utils.findRequiredView(view, R.id.img_Affirm_IsVisible, "method 'onViewClicked'");
        this.viewImgAffirmIsVisible = findRequiredView5;
        findRequiredView5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                resetPasswordActivity.onViewClicked(view2);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ResetPasswordActivity resetPasswordActivity = this.target;
        // A second unbind throws, because the first one already cleared target.
        if (resetPasswordActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Nulling the activity's fields releases the view tree even if the activity object stays
        // referenced. After this point, calling methods on these fields from the activity fails.
        resetPasswordActivity.edtPhone = null;
        resetPasswordActivity.rllPhone = null;
        resetPasswordActivity.edtSms = null;
        resetPasswordActivity.txtGetCode = null;
        resetPasswordActivity.rllSms = null;
        resetPasswordActivity.edtPasswordA = null;
        resetPasswordActivity.rllPasswordA = null;
        resetPasswordActivity.edtPasswordB = null;
        resetPasswordActivity.txtButton = null;
        resetPasswordActivity.edtInvite = null;
        // Each listener is removed before its view reference is dropped, so the views stop holding
        // anonymous listeners that capture the activity.
        this.viewTxtGetCode.setOnClickListener(null);
        this.viewTxtGetCode = null;
        this.viewTxtButton.setOnClickListener(null);
        this.viewTxtButton = null;
        this.viewImgBack.setOnClickListener(null);
        this.viewImgBack = null;
        this.viewImgSetIsVisible.setOnClickListener(null);
        this.viewImgSetIsVisible = null;
        this.viewImgAffirmIsVisible.setOnClickListener(null);
        this.viewImgAffirmIsVisible = null;
    }
}
