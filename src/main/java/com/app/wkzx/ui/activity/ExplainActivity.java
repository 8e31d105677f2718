package com.app.wkzx.ui.activity;

import android.widget.TextView;

import com.app.wkzx.R;
import com.app.wkzx.base.BaseActivity;

/**
 * The rules of the study coins, opened from "规则" on IntegralActivity. The rate is the one that
 * screen uses for the money value: 10 coins are worth 1 yuan.
 */
public class ExplainActivity extends BaseActivity {

    @Override
    public int getLayoutResID() {
        return R.layout.activity_explain;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_Title)).setText("学币规则");
        ((TextView) findViewById(R.id.tv_Content)).setText("1. 每日签到、邀请好友注册可获得学币。\n"
                + "2. 学币可在购买课程时抵扣现金，10学币抵扣1元。\n"
                + "3. 取消订单后，已抵扣的学币退回账户。");
        findViewById(R.id.img_Back).setOnClickListener(v -> finish());
    }
}
