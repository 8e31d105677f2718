/*
 * Edits one user-profile value whose label arrives in the tag extra and is shown as the screen
 * title. On confirm, the entered text must be non-empty, and under the 邮箱 label it must also pass
 * AppUtils.isEmail. The text and the tag are then sent back to PersonaInfoActivity and this screen
 * closes.
 */
package com.app.wkzx.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.wkzx.R;
import com.app.wkzx.base.BaseActivity;
import com.app.wkzx.utils.AppUtils;
import com.app.wkzx.utils.ToastUtils2;

public class ChangeUserInfoActivity extends BaseActivity {
    @BindView(R.id.img_Back)
    ImageView imgBack;
    @BindView(R.id.tv_Title)
    TextView tvTitle;
    @BindView(R.id.et_Info)
    EditText etInfo;
    /**
     * Holds the tag extra; it must be present, because confirm calls equals on it.
     */
    private String infoTag;

    @Override
    public void initView() {
        infoTag=getIntent().getStringExtra("tag");
        tvTitle.setText(infoTag);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.change_user_info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @OnClick({R.id.img_Back, R.id.tv_Confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_Back:
                finish();
                break;
            case R.id.tv_Confirm:
                if (TextUtils.isEmpty(etInfo.getText().toString())){
                    ToastUtils2.show("请输入需要修改的内容");
                    return;
                }
                // Only the email label gets a format check; any other label accepts any non-empty
                // text.
                if (infoTag.equals("邮箱")){
                    if (!AppUtils.isEmail(etInfo.getText().toString())){
                        ToastUtils2.show("邮箱格式错误");
                        return;
                    }
                }
                Intent intent = new Intent(this, PersonaInfoActivity.class);
                intent.putExtra("data", etInfo.getText().toString());
                intent.putExtra("tag", infoTag);
                // CLEAR_TOP with SINGLE_TOP brings an existing PersonaInfoActivity forward and
                // hands it this intent instead of opening another copy.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                finish();
                break;
        }
    }
}
