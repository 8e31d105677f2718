package com.app.wkzx.presenter;

import com.app.wkzx.bean.AdvertiseBean;
import com.app.wkzx.bean.NewTypeBean;

import java.util.List;

/**
 * 首页回调
 */

public interface HomeCallbacks {

    /**
     * 首页得到广告
     * @param list
     *
     */
    void onAdvertisesLoaded(List<AdvertiseBean.DataBean.ListBean> list);

    /**
     * 得到新的类型
     * @param list
     */
    void onNewTypesLoaded(List<NewTypeBean.DataBean> list);

    /**
     * 显示消息
     */
    void onHomeMessage(String url, String tag);


}
