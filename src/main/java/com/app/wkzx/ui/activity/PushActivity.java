/*
 * Push screen: fields are bound in onCreate, and a presenter is created in initView and released
 * in onDestroy; the refresh callback does nothing.
 */
package com.app.wkzx.ui.activity;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.app.wkzx.R;
import com.app.wkzx.base.BaseActivity;
import com.app.wkzx.presenter.PushPresenterImpl;
import com.app.wkzx.presenter.ViewRequests;
import com.app.wkzx.view.RefreshView;

public class PushActivity extends BaseActivity implements RefreshView {


    @Override
    public int getLayoutResID() {
        return R.layout.activity_push;
    }

    /**
     * Created in initView; onDestroy calls it directly, so initView must have run first.
     */
    private ViewRequests presenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds against this activity's layout; there are no @BindView fields here.
        ButterKnife.bind(this);

    }

    @Override
    public void initView() {
        presenter=new PushPresenterImpl(this);
    }


    @Override
    protected void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void stopRefresh() {

    }
}
