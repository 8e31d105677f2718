package com.app.wkzx.wxapi;

import com.app.wkzx.base.MainApplication;
import com.app.wkzx.utils.AppUtils;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Holds the one WeChat API object of the app, made on the application context with the app's
 * WeChat id the first time a page uses it.
 */
public class WxApiHolder {

    public static IWXAPI api = WXAPIFactory.createWXAPI(MainApplication.getContext(), AppUtils.wxAppId, false);
}
