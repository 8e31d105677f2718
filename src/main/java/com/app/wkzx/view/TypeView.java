/*
 * Callbacks to render types and information items, a titled result, an empty state, or a loading
 * state.
 */
package com.app.wkzx.view;

import com.app.wkzx.bean.InformationBean;
import com.app.wkzx.bean.TypeListBean;

import java.util.List;

public interface TypeView {
    void showTypes(List<TypeListBean.DataBean> types);
    void showInformation(List<InformationBean.DataBean.ListBean> list);
    void showResult(String title, String msg);
    void showEmpty();
    void showLoading();
}
