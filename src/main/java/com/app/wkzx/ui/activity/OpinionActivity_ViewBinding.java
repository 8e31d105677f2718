/*
 * Connects the feedback form's nine views to the activity's fields. Clicks on three of them, the
 * back image, the add-picture area and the submit label, go to the activity's single
 * onViewClicked, which branches on the view id. Lookup starts at the decor view when only the
 * activity is given, so the content view must already be set. The clickable views are held
 * separately so unbind can remove their listeners.
 */
package com.app.wkzx.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.wkzx.R;

public class OpinionActivity_ViewBinding implements Unbinder {
    /**
     * Cleared first in unbind; a null here means the bindings were already released, and a second
     * unbind throws.
     */
    private OpinionActivity target;
    private View viewImgBack;
    private View viewRlAddPicture;
    private View viewTvSubmit;

    @UiThread
    public OpinionActivity_ViewBinding(OpinionActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OpinionActivity_ViewBinding(final OpinionActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws IllegalStateException naming the field if the id is missing,
        // and castView does the same if the view has the wrong class.
        view = Utils.findRequiredView(source, R.id.img_Back, "field 'imgBack' and method 'onViewClicked'");
        target.imgBack = Utils.castView(view, R.id.img_Back, "field 'imgBack'", ImageView.class);
        viewImgBack = view;
        // The debouncing listener suppresses clicks that arrive before the main thread runs its
        // re-enable step, across all debounced views.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_Title, "field 'tvTitle'", TextView.class);
        target.tvWords = Utils.findRequiredViewAsType(source, R.id.tv_Words, "field 'tvWords'", TextView.class);
        target.tvPictureNumber = Utils.findRequiredViewAsType(source, R.id.tv_Picture_Number, "field 'tvPictureNumber'", TextView.class);
        target.rvPicture = Utils.findRequiredViewAsType(source, R.id.rv_Picture, "field 'rvPicture'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.rl_Add_Picture, "field 'rlAddPicture' and method 'onViewClicked'");
        target.rlAddPicture = Utils.castView(view, R.id.rl_Add_Picture, "field 'rlAddPicture'", RelativeLayout.class);
        viewRlAddPicture = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_Phone, "field 'tvPhone'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_Submit, "field 'tvSubmit' and method 'onViewClicked'");
        target.tvSubmit = Utils.castView(view, R.id.tv_Submit, "field 'tvSubmit'", TextView.class);
        viewTvSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Bound last but not clickable; the activity reads its text for validation and attaches
        // its own text watcher.
        target.etDescribe = Utils.findRequiredViewAsType(source, R.id.et_Describe, "field 'etDescribe'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OpinionActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.imgBack = null;
        target.tvTitle = null;
        target.tvWords = null;
        target.tvPictureNumber = null;
        target.rvPicture = null;
        target.rlAddPicture = null;
        target.tvPhone = null;
        target.tvSubmit = null;
        target.etDescribe = null;

        // Listeners are removed after the fields are nulled, which works because these held view
        // references are separate from the target's fields.
        viewImgBack.setOnClickListener(null);
        viewImgBack = null;
        viewRlAddPicture.setOnClickListener(null);
        viewRlAddPicture = null;
        viewTvSubmit.setOnClickListener(null);
        viewTvSubmit = null;
    }
}
