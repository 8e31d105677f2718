package com.app.wkzx.ui.activity;

import android.widget.ImageView;
import android.widget.TextView;

import com.app.wkzx.R;
import com.app.wkzx.base.BaseActivity;
import com.app.wkzx.bean.ABoutBean;
import com.app.wkzx.utils.AppUtils;
import com.app.wkzx.utils.DisplayUtils;
import com.bumptech.glide.Glide;

/**
 * About page, opened from the settings: the platform's logo and name, the app version and the
 * customer service line. The platform data is the copy MainActivity loaded into AppUtils.aboutData;
 * before that has arrived the logo stays empty and the name and hotline read as blank.
 */
public class AboutUsActivity extends BaseActivity {

    @Override
    public int getLayoutResID() {
        return R.layout.activity_about_us;
    }

    @Override
    public void initView() {
        ImageView imgLogo = findViewById(R.id.img_Logo);
        TextView tvName = findViewById(R.id.tv_Name);
        TextView tvVersion = findViewById(R.id.tv_Version);
        TextView tvPhone = findViewById(R.id.tv_Phone);
        findViewById(R.id.img_Back).setOnClickListener(v -> finish());

        ABoutBean.DataBean about = AppUtils.aboutData;
        tvName.setText(about != null && about.getName() != null ? about.getName() : AppUtils.platformName);
        tvVersion.setText("V" + AppUtils.getVersionName(this));
        tvPhone.setText(about != null && about.getCustomer_service_hotline() != null ? about.getCustomer_service_hotline() : AppUtils.phoneNumber);
        String icon = about != null && about.getIcon_url() != null ? about.getIcon_url() : AppUtils.emptyStringB;
        if (icon != null && !icon.isEmpty()) {
            Glide.with(this).load(icon).into(imgLogo);
        }
        // The hotline row dials through the same helper as the other service entries.
        findViewById(R.id.ll_Phone).setOnClickListener(v -> DisplayUtils.callPhone(this));
    }
}
