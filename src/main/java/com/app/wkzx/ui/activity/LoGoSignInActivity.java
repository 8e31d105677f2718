/*
 * Landing screen that signs the user out of shared state on entry. initView clears the token and
 * agency flag, resets the agency code to its default and sets unusedFlagB, the flag
 * LiveListActivity checks before sending users here. Each button starts the next screen and
 * finishes this one.
 */
package com.app.wkzx.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.wkzx.R;
import com.app.wkzx.base.BaseActivity;
import com.app.wkzx.base.MainActivity;
import com.app.wkzx.utils.AppUtils;
import com.app.wkzx.utils.TabSwitchEvent;

import org.greenrobot.eventbus.EventBus;

public class LoGoSignInActivity extends BaseActivity {
    @BindView(R.id.tv_logo)
    TextView tvLogo;
    @BindView(R.id.tv_Sign_In)
    TextView tvSignIn;
    @BindView(R.id.tv_Stroll)
    TextView tvStroll;
    private boolean tokenExpired;
    private boolean logOut;

    @Override
    public int getLayoutResID() {
        return R.layout.logo_or_sign_in;
    }

    @Override
    public void initView() {
        // Clears both the in-memory token and the stored one through setToken.
        AppUtils.token = "";
        AppUtils.setAgencyFlag("");
        AppUtils.agencyCodeB = AppUtils.defaultAgencyCode;
        AppUtils.setToken("");
        // Set to true here; live screens check this flag and route to this page while it stays
        // set.
        AppUtils.unusedFlagB = true;
        // Both extras default to false and are passed on unchanged to LoginActivity.
        tokenExpired = getIntent().getBooleanExtra("tokenExpire", false);
        logOut = getIntent().getBooleanExtra("logOut", false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_Sign_In, R.id.tv_Stroll, R.id.tv_logo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_Sign_In:
                startActivity(new Intent(this, RegisteredAccountActivity.class));
                finish();
                break;
            case R.id.tv_Stroll:
                // Posted as sticky, so a subscriber that registers after MainActivity starts still
                // gets the switch to tab 0.
                EventBus.getDefault().postSticky(new TabSwitchEvent(0));
                Intent intent = new Intent(this, MainActivity.class);
                // CLEAR_TOP with SINGLE_TOP returns to an existing MainActivity and removes the
                // activities above it, instead of creating a new one.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                finish();
                break;
            case R.id.tv_logo:
                Intent intent1 = new Intent(this, LoginActivity.class);
                intent1.putExtra("tokenExpire", tokenExpired);
                intent1.putExtra("logOut", logOut);
                startActivity(intent1);
                finish();
                break;
            default:
        }
    }
}
