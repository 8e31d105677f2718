/*
 * Screen for a test result. getLayoutResID names its layout, and initView creates an exam
 * presenter and turns the toolbar's exit text into a visible link labelled from the question_list
 * string. Fields marked with BindView are filled by the matching binding class. Taps on the exit
 * text and the two bottom text buttons arrive at onViewClicked, and the presenter created in
 * initView is released in onDestroy.
 */
package com.app.wkzx.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.wkzx.R;
import com.app.wkzx.base.BaseActivity;
import com.app.wkzx.view.RequestView;
import com.app.wkzx.presenter.ExamPresenter2;
import com.app.wkzx.presenter.IExamPresenter;

public class TestResultActivity extends BaseActivity implements RequestView {

    /**
     * Typed as the interface, so onDestroy can release it without knowing which presenter class
     * initView chose.
     */
    private IExamPresenter presenter;

    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.toolbar_exit)
    TextView toolbarExit;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.btn_title)
    Button btnTitle;
    @BindView(R.id.toolbar_edit)
    TextView toolbarEdit;
    @BindView(R.id.txt_share)
    TextView txtShare;
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.title_toolbar)
    RelativeLayout titleToolbar;
    @BindView(R.id.txt_head)
    TextView txtHead;
    @BindView(R.id.txt_time)
    TextView txtTime;
    @BindView(R.id.txt_single_total)
    TextView txtSingleTotal;
    @BindView(R.id.txt_single_right)
    TextView txtSingleRight;
    @BindView(R.id.txt_single_wrong)
    TextView txtSingleWrong;
    @BindView(R.id.txt_mutil_total)
    TextView txtMutilTotal;
    @BindView(R.id.txt_mutil_right)
    TextView txtMutilRight;
    @BindView(R.id.txt_mutil_wrong)
    TextView txtMutilWrong;
    @BindView(R.id.txt_button_a)
    TextView txtButtonA;
    @BindView(R.id.txt_button_b)
    TextView txtButtonB;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_test_result;
    }

    @Override
    public void initView() {
        presenter = new ExamPresenter2(this);

        // Relies on toolbarExit already being bound; the label comes from the question_list string
        // resource, and the view is made visible on this screen.
        toolbarExit.setText(getString(R.string.question_list));
        toolbarExit.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        // The presenter is released before the superclass teardown, and this needs initView to
        // have run first, since that is where presenter is assigned.
        presenter.onDestroy();
        super.onDestroy();
    }


    @Override
    public void hideLoading() {

    }

    /**
     * These three ids must match the views the binding class wires to this method; the switch
     * picks a case by the id of the view that was tapped.
     */
    @OnClick({R.id.toolbar_exit, R.id.txt_button_a, R.id.txt_button_b})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_exit:
                break;
            case R.id.txt_button_a:
                break;
            case R.id.txt_button_b:
                break;
        }
    }
}
