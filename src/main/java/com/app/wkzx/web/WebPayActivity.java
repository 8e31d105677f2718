package com.app.wkzx.web;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.app.onlinecourse.callback.DataCallback;
import com.app.wkzx.R;
import com.app.wkzx.base.BaseActivity;
import com.app.wkzx.base.MainActivity;
import com.app.wkzx.bean.ALiPayBean;
import com.app.wkzx.bean.PayResult;
import com.app.wkzx.bean.PayResultBean;
import com.app.wkzx.bean.WXPayBean;
import com.app.wkzx.ui.activity.MyOrderActivity;
import com.app.wkzx.ui.activity.PayComplete;
import com.app.wkzx.utils.TabSwitchEvent;
import com.app.wkzx.utils.ToastUtils2;
import com.app.wkzx.wxapi.WxApiHolder;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.tencent.mm.opensdk.modelpay.PayReq;

import org.greenrobot.eventbus.EventBus;

import java.util.Map;

/**
 * Pays an existing order (extras "orderId" and "pay_type", WECHAT_PAY or ALI_PAY), started by
 * OrderPayActivity. It asks the backend for the order's payment request, hands it to the Alipay or
 * WeChat SDK, and counts the order as paid only when the backend confirms it afterwards
 * (/mv1/order/app-return or /mv1/order/wx-return); then PayComplete shows the result. Any other
 * outcome is a cancelled payment and leads to the order list, as in OrderPayActivity.
 */
public class WebPayActivity extends BaseActivity {

    private String orderId;
    private String payType;
    private TextView tvStatus;
    /** Set once the WeChat request is sent; the check runs when this screen comes back. */
    private boolean waitingWechat;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_web_pay;
    }

    @Override
    public void initView() {
        orderId = getIntent().getStringExtra("orderId");
        payType = getIntent().getStringExtra("pay_type");
        tvStatus = findViewById(R.id.tv_Status);
        ((TextView) findViewById(R.id.tv_Order_Id)).setText(orderId);
        findViewById(R.id.img_Back).setOnClickListener(v -> payCancelled());
        if (TextUtils.isEmpty(payType)) {
            ToastUtils2.showToast("请选择支付方式");
            finish();
            return;
        }
        tvStatus.setText("正在获取支付信息");
        loadPayData();
    }

    private void loadPayData() {
        OkGo.<String>get("https://api.service.example/mv1/order/pay-data")
                .tag(getClass().getSimpleName())
                .params("order_id", orderId)
                .params("pay_type", payType)
                .execute(new DataCallback(this) {
                    @Override
                    public void onDataSuccess(String json) {
                        if ("ALI_PAY".equals(payType)) {
                            aliPay(new Gson().fromJson(json, ALiPayBean.class).getData());
                        } else {
                            wechatPay(new Gson().fromJson(json, WXPayBean.class).getData());
                        }
                    }

                    @Override
                    public void onDataError(String json) {
                        finish();
                    }
                });
    }

    private void aliPay(String orderInfo) {
        tvStatus.setText("正在支付");
        new Thread(() -> {
            Map<String, String> result = new PayTask(WebPayActivity.this).payV2(orderInfo, true);
            runOnUiThread(() -> {
                PayResult payResult = new PayResult(result);
                if (TextUtils.equals(payResult.getResultStatus(), "9000")) {
                    // The SDK's answer is only a claim; the backend has the last word.
                    checkPaid("https://api.service.example/mv1/order/app-return", payResult.getResult());
                } else {
                    payCancelled();
                }
            });
        }).start();
    }

    private void wechatPay(WXPayBean.DataBean bean) {
        if (WxApiHolder.api.getWXAppSupportAPI() < 570425345) {
            ToastUtils2.showToast("您未安装最新版本微信，不支持微信支付，请安装或升级微信版本");
            finish();
            return;
        }
        WxApiHolder.api.registerApp("YOUR_WECHAT_APP_ID");
        PayReq request = new PayReq();
        request.appId = bean.getAppid();
        request.timeStamp = bean.getTimestamp();
        request.nonceStr = bean.getNoncestr();
        request.prepayId = bean.getPrepayid();
        request.partnerId = bean.getPartnerid();
        request.packageValue = bean.getPackageX();
        request.sign = bean.getSign();
        waitingWechat = WxApiHolder.api.sendReq(request);
        tvStatus.setText("正在支付");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (waitingWechat) {
            waitingWechat = false;
            checkPaid("https://api.service.example/mv1/order/wx-return", null);
        }
    }

    /**
     * Asks the backend whether the order is paid. body is the Alipay result to verify, or null to
     * look the order up by its id.
     */
    private void checkPaid(String url, String body) {
        com.lzy.okgo.request.PostRequest<String> request = OkGo.<String>post(url).tag(getClass().getSimpleName());
        if (body != null) {
            request.upJson(body);
        } else {
            request.params("order_id", orderId);
        }
        request.execute(new DataCallback(this) {
            @Override
            public void onDataSuccess(String json) {
                PayResultBean.DataBean data = new Gson().fromJson(json, PayResultBean.class).getData();
                Intent intent = new Intent(WebPayActivity.this, PayComplete.class);
                intent.putExtra("out_trade_no", data.getOut_trade_no());
                intent.putExtra("total_amount", data.getTotal_amount());
                startActivity(intent);
                finish();
            }

            @Override
            public void onDataError(String json) {
                payCancelled();
            }
        });
    }

    private void payCancelled() {
        EventBus.getDefault().postSticky(new TabSwitchEvent(4));
        ToastUtils2.showToast("订单支付取消");
        Intent main = new Intent(this, MainActivity.class);
        main.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivities(new Intent[]{main, new Intent(this, MyOrderActivity.class)});
        finish();
    }

    @Override
    public void onBackPressed() {
        payCancelled();
    }
}
