package com.app.wkzx.ui.activity;

import android.content.Intent;
import android.widget.TextView;

import com.app.wkzx.R;
import com.app.wkzx.base.BaseActivity;
import com.app.wkzx.base.MainActivity;
import com.app.wkzx.utils.TabSwitchEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Shown by OrderPayActivity once the backend has confirmed a payment (extras "out_trade_no" and
 * "total_amount" from that confirmation). It only reports the result; it pays nothing itself.
 */
public class PayComplete extends BaseActivity {

    @Override
    public int getLayoutResID() {
        return R.layout.activity_pay_complete;
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        ((TextView) findViewById(R.id.tv_Order_Number)).setText(intent.getStringExtra("out_trade_no"));
        ((TextView) findViewById(R.id.tv_Money)).setText("¥" + intent.getStringExtra("total_amount"));
        findViewById(R.id.img_Back).setOnClickListener(v -> backHome());
        findViewById(R.id.tv_Back_Home).setOnClickListener(v -> backHome());
        // Same back stack as OrderPayActivity builds after a payment: the main screen, on the
        // "mine" tab, with the order list on top.
        findViewById(R.id.tv_Check_Order).setOnClickListener(v -> {
            EventBus.getDefault().postSticky(new TabSwitchEvent(4));
            Intent main = new Intent(this, MainActivity.class);
            main.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivities(new Intent[]{main, new Intent(this, MyOrderActivity.class)});
            finish();
        });
    }

    private void backHome() {
        EventBus.getDefault().postSticky(new TabSwitchEvent(0));
        Intent main = new Intent(this, MainActivity.class);
        main.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(main);
        finish();
    }

    @Override
    public void onBackPressed() {
        backHome();
    }
}
