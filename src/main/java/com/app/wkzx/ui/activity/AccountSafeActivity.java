package com.app.wkzx.ui.activity;

import android.content.Intent;
import android.widget.TextView;

import com.app.wkzx.R;
import com.app.wkzx.base.BaseActivity;
import com.app.wkzx.utils.AppUtils;

/**
 * Account and security, opened from the settings: shows the bound phone number and leads to
 * changing the password, changing the bound phone and cancelling the account.
 */
public class AccountSafeActivity extends BaseActivity {

    private TextView tvPhone;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_account_safe;
    }

    @Override
    public void initView() {
        tvPhone = findViewById(R.id.tv_Phone);
        findViewById(R.id.img_Back).setOnClickListener(v -> finish());
        findViewById(R.id.ll_Change_Password).setOnClickListener(v -> startActivity(new Intent(this, ChangePasswordActivity.class)));
        findViewById(R.id.ll_Change_Phone).setOnClickListener(v -> startActivity(new Intent(this, ChangeChangeBindingPhoneActivity.class)));
        findViewById(R.id.ll_Delete_User).setOnClickListener(v -> startActivity(new Intent(this, DeleteUserActivity.class)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read again on return, so a newly bound phone shows at once.
        tvPhone.setText(AppUtils.user != null ? AppUtils.user.getPhone() : "");
    }
}
