/*
 * Wires MineFragment's views and clicks for ButterKnife. The constructor looks up each required
 * view in the inflated layout and stores seven of them in the fragment's fields. Sixteen get a
 * debouncing listener that forwards the tap to onViewClicked, and each of those views is kept in a
 * field here. unbind runs through the fragment's Unbinder in onDestroyView: it nulls the fragment
 * fields, removes every listener and drops the kept views, and it may run only once per binding.
 */
package com.app.wkzx.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.wkzx.R;

public class MineFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses the null value to detect a second call.
     */
    private MineFragment target;

    /**
     * Each clickable view is kept so unbind can remove its listener without looking the view up
     * again.
     */
    private View stewardView;
    private View myOrderView;
    private View userHeadView;
    private View electronView;
    private View readingRecordView;
    private View signInView;
    private View messageView;
    private View orderView;
    private View myInformationView;
    private View myCurriculumView;
    private View myCollectView;
    private View coinView;
    private View setView;
    private View myLiveStreamView;
    private View systemSettingView;
    private View myCouponsView;

    /**
     * Runs on the UI thread, as the annotation marks; source is the root view the fragment's
     * onCreateView returned.
     */
    @UiThread
    public MineFragment_ViewBinding(final MineFragment target, View source) {
        this.target = target;

        View view;
        // Throws IllegalStateException naming the field when the id is missing or the view has the
        // wrong type, so a layout without any of these ids fails at bind time.
        target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_Integral, "field 'tvIntegral'", TextView.class);
        target.tvStudy = Utils.findRequiredViewAsType(source, R.id.tv_Study, "field 'tvStudy'", TextView.class);
        // A view that is both a field and a click target is looked up once and then cast. The same
        // object is stored in the fragment, kept for unbind and given the listener.
        view = Utils.findRequiredView(source, R.id.tv_Steward, "field 'tvSteward' and method 'onViewClicked'");
        target.tvSteward = Utils.castView(view, R.id.tv_Steward, "field 'tvSteward'", TextView.class);
        stewardView = view;
        // ButterKnife's debouncing listener ignores a click that comes before clicking is enabled
        // again after the last one, so a quick double tap opens one screen, not two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_My_Order, "field 'tvMyOrder' and method 'onViewClicked'");
        target.tvMyOrder = Utils.castView(view, R.id.tv_My_Order, "field 'tvMyOrder'", TextView.class);
        myOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_User_Head, "field 'imgUserHead' and method 'onViewClicked'");
        target.imgUserHead = Utils.castView(view, R.id.img_User_Head, "field 'imgUserHead'", ImageView.class);
        userHeadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_Name, "field 'tvName'", TextView.class);
        target.tvSignInType = Utils.findRequiredViewAsType(source, R.id.tv_Sign_In_Type, "field 'tvSignInType'", TextView.class);
        // From here on the views are click targets only. They set no fragment field and are kept
        // only so unbind can detach them.
        view = Utils.findRequiredView(source, R.id.ll_electron, "method 'onViewClicked'");
        electronView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_Reading_Record, "method 'onViewClicked'");
        readingRecordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_Sign_In, "method 'onViewClicked'");
        signInView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_Message, "method 'onViewClicked'");
        messageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_Order, "method 'onViewClicked'");
        orderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_My_Information, "method 'onViewClicked'");
        myInformationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_My_Curriculum, "method 'onViewClicked'");
        myCurriculumView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_my_collect, "method 'onViewClicked'");
        myCollectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_Coin, "method 'onViewClicked'");
        coinView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_Set, "method 'onViewClicked'");
        setView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_my_live_stream, "method 'onViewClicked'");
        myLiveStreamView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_system_setting, "method 'onViewClicked'");
        systemSettingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_my_coupons, "method 'onViewClicked'");
        myCouponsView = view;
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
        MineFragment target = this.target;
        // A second unbind throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later call fail the check above.
        this.target = null;

        // The fragment then holds no views of the destroyed layout, and code that reads these
        // fields after onDestroyView sees null.
        target.tvIntegral = null;
        target.tvStudy = null;
        target.tvSteward = null;
        target.tvMyOrder = null;
        target.imgUserHead = null;
        target.tvName = null;
        target.tvSignInType = null;

        // With each listener removed, a view that is still held can no longer call into the
        // fragment, and the binding then drops the view.
        stewardView.setOnClickListener(null);
        stewardView = null;
        myOrderView.setOnClickListener(null);
        myOrderView = null;
        userHeadView.setOnClickListener(null);
        userHeadView = null;
        electronView.setOnClickListener(null);
        electronView = null;
        readingRecordView.setOnClickListener(null);
        readingRecordView = null;
        signInView.setOnClickListener(null);
        signInView = null;
        messageView.setOnClickListener(null);
        messageView = null;
        orderView.setOnClickListener(null);
        orderView = null;
        myInformationView.setOnClickListener(null);
        myInformationView = null;
        myCurriculumView.setOnClickListener(null);
        myCurriculumView = null;
        myCollectView.setOnClickListener(null);
        myCollectView = null;
        coinView.setOnClickListener(null);
        coinView = null;
        setView.setOnClickListener(null);
        setView = null;
        myLiveStreamView.setOnClickListener(null);
        myLiveStreamView = null;
        systemSettingView.setOnClickListener(null);
        systemSettingView = null;
        myCouponsView.setOnClickListener(null);
        myCouponsView = null;
    }
}
