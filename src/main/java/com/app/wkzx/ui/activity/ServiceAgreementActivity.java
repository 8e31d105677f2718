/*
 * Shows either the user agreement or the privacy agreement in a WebView, chosen by the "tag"
 * string extra the caller sends. initView sets the title and picks a numeric type. It then enables
 * JavaScript and DOM storage, keeps link navigation inside the same WebView, and loads a page
 * whose query carries AppUtils.agencyCodeB and that type. The back image finishes the activity.
 */
package com.app.wkzx.ui.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.wkzx.R;
import com.app.wkzx.base.BaseActivity;
import com.app.wkzx.utils.AppUtils;

public class ServiceAgreementActivity extends BaseActivity {
    @BindView(R.id.img_Back)
    ImageView imgBack;
    @BindView(R.id.tv_Title)
    TextView tvTitle;
    @BindView(R.id.wv_service_agreement)
    WebView wvAgreement;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_service_agreement;
    }

    @Override
    public void initView() {
        String tag = getIntent().getStringExtra("tag");
        int type;
        // Only an exact "用户协议" tag selects the user agreement with type 2; any other value, such
        // as "隐私协议", falls through to the privacy title with type 1.
        if (tag.equals("用户协议")) {
            tvTitle.setText("用户协议");
            type = 2;
        } else {
            tvTitle.setText("隐私协议");
            type = 1;
        }
        WebSettings settings = wvAgreement.getSettings();
        settings.setDomStorageEnabled(true);//打开本地缓存提供JS调用
        settings.setJavaScriptEnabled(true);//打开JS调用
        settings.setBlockNetworkImage(false);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLoadsImagesAutomatically(true);
        wvAgreement.setWebChromeClient(new WebChromeClient());
        wvAgreement.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //设置在webView点击打开的新网页在当前界面显示,而不跳转到新的浏览器中
                view.loadUrl(url);
                return true;
            }
        });
        // The type is appended after agentflag, so one page address serves both agreements; for
        // example, a privacy tag ends the query with "&type=1".
        wvAgreement.loadUrl("https://www.agreement-site.example/h5agree/agentAgree.html?agentflag=" + AppUtils.agencyCodeB + "&type=" + type);
    }


    @OnClick(R.id.img_Back)
    public void onViewClicked() {
        finish();
    }
}
