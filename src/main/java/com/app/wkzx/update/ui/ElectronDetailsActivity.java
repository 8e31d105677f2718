/*
 * Shows one handout's HTML in a WebView. initView reads two optional extras: an electronId
 * triggers the info request and a package_type triggers the order request, so both, one or neither
 * may run. Each success path parses the body as ElectronInfoEntity and passes its content string
 * to showContent. When both requests run, the response that arrives last stays on screen. The
 * bottom button and the back image both just finish the screen.
 */
package com.app.wkzx.update.ui;

import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.app.wkzx.R;
import com.app.wkzx.base.BaseActivity;
import com.app.onlinecourse.callback.DataCallback;
import com.app.wkzx.update.entity.ElectronInfoEntity;
import com.app.wkzx.utils.ToastUtils3;
import com.just.agentweb.AgentWeb;
import com.lzy.okgo.OkGo;

import com.google.gson.Gson;

/**
 * 电子讲义详情
 */
public class ElectronDetailsActivity extends BaseActivity{
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.tv_btn)
    TextView tvBtn;
    @BindView(R.id.img_Back)
    ImageView img_Back;

    private AgentWeb agentWeb;
    /**
     * Stays null when the extra is absent, which skips the matching request.
     */
    private String electronId = null;
    private String packageType = null;
    @Override
    public int getLayoutResID() {
        return R.layout.activity_electron_details;
    }

    @Override
    public void initView() {
        electronId = getIntent().getStringExtra("electronId");
        packageType = getIntent().getStringExtra("package_type");
        // With neither extra set, no request runs and the WebView stays blank.
        if (electronId != null) loadDetails();
        if (packageType != null) loadOrderDetails(packageType);

        tvBtn.setOnClickListener(v -> {
            finish();
        });
        img_Back.setOnClickListener(v -> {
            finish();
        });
    }

    private void loadDetails() {
        // The id is sent as a query parameter. The tag lets pending requests be cancelled by the
        // activity's class name.
        OkGo.<String>get("https://api.courses.example/mv1/user/classroom-electronic-info")
                .tag(mContext.getClass().getSimpleName())
                .params("id", electronId)
                .execute(new DataCallback(mContext) {
                    @Override
                    public void onDataError(String msg) {
                        ToastUtils3.showToast(msg);
                    }

                    @Override
                    public void onDataSuccess(String s) {
                        // A parse failure or a missing data object is printed and leaves the page
                        // unchanged.
                        try {
                            Gson gsonHelper = new Gson();
                            ElectronInfoEntity electronInfoEntity = gsonHelper.fromJson(s, ElectronInfoEntity.class);
                            showContent(electronInfoEntity.getData().getContent());
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                });
    }

    private void loadOrderDetails(String packageType) {
        // Parses and displays the response exactly as loadDetails does; only the endpoint and the
        // parameter differ.
        OkGo.<String>get("https://api.courses.example/mv1/order/electronic")
                .tag(mContext.getClass().getSimpleName())
                .params("package_type", packageType)
                .execute(new DataCallback(mContext) {
                    @Override
                    public void onDataError(String msg) {
                        ToastUtils3.showToast(msg);
                    }

                    @Override
                    public void onDataSuccess(String s) {
                        try {
                            Gson gsonHelper = new Gson();
                            ElectronInfoEntity electronInfoEntity = gsonHelper.fromJson(s, ElectronInfoEntity.class);
                            showContent(electronInfoEntity.getData().getContent());
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                });
    }

    /**
     * The string is rendered as UTF-8 HTML markup rather than fetched as an address. With a null
     * base URL, relative paths inside it resolve against about:blank.
     */
    private void showContent(String url) {
        webView.loadDataWithBaseURL(null,url,"text/html",  "utf-8", null);
    }
}
