/*
 * Declares callbacks that deliver new-type data and advert items, plus a message callback.
 */
package com.app.wkzx.view;

import com.app.wkzx.bean.AdvertiseBean;
import com.app.wkzx.bean.NewTypeBean;

import java.util.List;

public interface NewTypeView {

    void showNewTypes(List<NewTypeBean.DataBean> listBeans);

    /**
     * Receives two Strings, an item id and a type, and no message text.
     */
    void showMessage(String itemId,String type);

    //显示轮播图
    void showAdvertiseList(List<AdvertiseBean.DataBean.ListBean> listBeanList);
}
