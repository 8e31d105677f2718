/*
 * Shows the signed-in user's phone number and lets them delete their account. The back control
 * closes the screen, while the exit control opens a confirmation dialog that can't be cancelled.
 * Confirming sends a GET request through OkGo. On success, the user is sent to LoGoSignInActivity
 * with a "logOut" extra set to true, and this screen finishes. Views and clicks are wired by
 * DeleteUserActivity_ViewBinding.
 */
package com.app.wkzx.ui.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.wkzx.R;
import com.app.wkzx.base.BaseActivity;
import com.app.onlinecourse.callback.DataCallback;
import com.app.wkzx.utils.AppUtils;
import com.lzy.okgo.OkGo;

import com.google.gson.Gson;

public class DeleteUserActivity extends BaseActivity {


    /**
     * Set by DeleteUserActivity_ViewBinding when views are bound, so it is null before binding and
     * again after unbind.
     */
    @BindView(R.id.tv_account)
    TextView tv_account;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_delete_user;
    }

    public void deleteAccount() {
        // Tagging the request with the simple class name lets OkGo calls that take a tag address
        // this request as a group.
        OkGo.<String>get("https://api.app.example/mv1/user/deleteaccount").tag(DeleteUserActivity.class.getSimpleName()).execute(new DataCallback(this) {
            @Override
            public void onDataSuccess(String data) {
                new Gson();
                try {
                    Intent intent = new Intent(DeleteUserActivity.this, LoGoSignInActivity.class);
                    intent.putExtra("logOut", true);
                    startActivity(intent);
                    // Finishing after starting the sign-in screen removes this screen from the
                    // back stack, so back can't return to the deleted account.
                    finish();
                } catch (Exception e) {
                }
            }

            @Override
            public void onDataError(String data) {

            }
        });
    }

    public void showDeleteDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        //获取自定义布局并赋值
        View mView = getLayoutInflater().inflate(R.layout.dialog_delete_user, null);
        TextView txt_cancel = mView.findViewById(R.id.txt_cancel);
        TextView txt_confirm = mView.findViewById(R.id.txt_confirm);
        //返回AlertDialog
        builder.setView(mView);
        Dialog dialog = builder.create();
        // With cancelable off, back presses and outside taps leave the dialog open, so only the
        // two buttons close it.
        dialog.setCancelable(false);
        // Replaces the window's default background with an empty drawable, so only the inflated
        // layout's own styling is drawn.
        dialog.getWindow().setBackgroundDrawable(new BitmapDrawable());
        if (!dialog.isShowing()) {
            dialog.show();
        }
        txt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        txt_confirm.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("StaticFieldLeak")
            @Override
            public void onClick(View view) {
                // The request is asynchronous, so the dialog closes at once, and navigation
                // happens later only in onDataSuccess.
                deleteAccount();
                dialog.dismiss();
            }
        });

    }

    @OnClick({R.id.img_Back, R.id.tv_Exit})
    public void onViewClicked(View view) {
        // Both bound controls share this handler, so the clicked view's id picks the action.
        switch (view.getId()) {
            case R.id.img_Back:
                finish();
                break;
            case R.id.tv_Exit:
                showDeleteDialog();
                break;
        }
    }

    @Override
    public void initView() {
        // Reads AppUtils.user directly, so a user object must already be set before this screen
        // opens.
        tv_account.setText(AppUtils.user.getPhone());
    }
}
