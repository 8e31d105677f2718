/*
 * Shows either a remote page or an HTML fragment in a WebView, chosen by the intent extras.
 * initView reads a "tag" extra. With one of three fixed tags, it wraps the "content" extra in a
 * mobile page shell and loads it from memory. With no tag, it loads the "url" extra with
 * JavaScript, DOM storage, zoom and a JavaScript bridge turned on. newIntent builds the no-tag
 * form, onDestroy tears the WebView down, and the back image closes the screen.
 */
package com.app.wkzx.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.wkzx.R;
import com.app.wkzx.base.BaseActivity;
import com.app.wkzx.utils.AndroidJsBridge;

public class WebActivity extends BaseActivity {

	@BindView(R.id.web)
	WebView 			 web;
	@BindView(R.id.img_Back)
	ImageView 			 imgBack;
	@BindView(R.id.tv_Title)
	TextView 			 tvTitle;

	/**
	 * Sets only title and url, never tag, so an activity started this way takes the URL branch of
	 * initView.
	 */
	public static Intent newIntent(Context context, String url, String title) {
		Intent intent = new Intent(context, WebActivity.class);
		intent.putExtra("title", title);
		intent.putExtra("url", url);
		return intent;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ButterKnife.bind(this);
	}

	@Override
	public int getLayoutResID() {
		return R.layout.web_activity;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// removeAllViews runs before destroy, and any exception from destroy is dropped so the
		// teardown carries on. The field is set to null afterwards.
		if (web != null) {
			web.removeAllViews();
			try
			{
				web.destroy();
			} catch (Exception e)
			{
		
			}
			web = null;
		}
	}
	/**
	 * Adds a device-width viewport with zoom locked and caps every image at the screen width, with
	 * height scaled to keep its ratio. A null html is joined in as the text "null".
	 */
	public String wrapHtml(String html) {
		return "<html><head>" +
				" <meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\">" +
				" <style>img{max-width: 100%; width:100%; height:auto;}</style>" +
				" </head><body>" + html +
				"</body></html>";
	}
	@SuppressLint("SetJavaScriptEnabled")
	@Override
	public void initView() {
		Intent intent = getIntent();
		String tag=intent.getStringExtra("tag");
		String title;
		// A present tag selects the in-memory content path, and only the three listed values load
		// anything.
		if(tag!=null){

			if (tag.equals("问题与反馈")||tag.equals("报考指南")||tag.equals("广告")){
				title=intent.getStringExtra("title");
				if(title!=null){
					tvTitle.setText(title);
				}
				String html = intent.getStringExtra("content");
				// With a null base URL the page gets about:blank as its origin.
				web.loadDataWithBaseURL(null, wrapHtml(html), "text/html", "utf-8", null);
			}

		}else {
			title=intent.getStringExtra("title");
			if(title!=null){
				tvTitle.setText(title);
			}
			String url=intent.getStringExtra("url");
			WebSettings mWebSettings = web.getSettings();
			mWebSettings.setJavaScriptEnabled(true);

			//让webview支持DOM storage API
			mWebSettings.setDomStorageEnabled(true);
			mWebSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
			web.loadUrl(url);
			//重写WebViewClient ,拦截 URL 处理跳转逻辑
			// Only the opened site's pages load here, beside the bridge; other links go to the browser.

			web.setWebViewClient(new WebViewClient(){
				@Override
				public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
					// Returning true stops the WebView from loading the request on its own. A link
					// whose host matches the opened url's host is reloaded here through loadUrl,
					// and any other host is handed to ACTION_VIEW.
					if (TextUtils.equals(request.getUrl().getHost(), Uri.parse(url).getHost())) {
						view.loadUrl(request.getUrl().toString());
					} else {
						startActivity(new Intent(Intent.ACTION_VIEW, request.getUrl()));
					}
					return true;
				}
			});

			// Page scripts reach the bridge object as window.android.
			web.addJavascriptInterface(new AndroidJsBridge(this), "android");
			mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
			mWebSettings.setUseWideViewPort(true);
			// The NARROW_COLUMNS call at the end of this method replaces this one, since the last
			// call wins.
			mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
			// 设置是否显示放大缩小
			mWebSettings.setDisplayZoomControls(false);
			mWebSettings.setJavaScriptEnabled(true);//设置能够解析Javascript
			mWebSettings.setAllowFileAccess(true);
			// 设置缩放图标
			mWebSettings.setBuiltInZoomControls(true);
			// 设置可以支持缩放
			mWebSettings.setSupportZoom(true);
			mWebSettings.setLoadWithOverviewMode(true);//页面适应屏幕

			DisplayMetrics metrics = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(metrics);
			int mDensity = metrics.densityDpi;
			// Picks the default zoom from screen density. 120 dpi gets CLOSE, 160 gets MEDIUM, and
			// 213, 240 and 320 get FAR. Any other value, such as 480, falls back to MEDIUM.
			if (mDensity == 240) {
				mWebSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
			} else if (mDensity == 160) {
				mWebSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
			} else if(mDensity == 120) {
				mWebSettings.setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
			} else if(mDensity == 320){
				mWebSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
			} else if(mDensity == 213){
				mWebSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
			}else{
				mWebSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
			}
			mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
		}
	}

	@OnClick(R.id.img_Back)
	public void onViewClicked() {
		finish();
	}
}
