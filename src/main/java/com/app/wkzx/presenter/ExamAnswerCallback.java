/*
 * Callback set for the question bank tab: a type list, information rows, an image with its link,
 * an empty result, and loading.
 */
package com.app.wkzx.presenter;

import com.app.wkzx.bean.InformationBean;
import com.app.wkzx.bean.TypeListBean;

import java.util.List;

/**
 * Results of the question bank tab requests.
 */
public interface ExamAnswerCallback {
    void showTypes(List<TypeListBean.DataBean> list);

    void showInformation(List<InformationBean.DataBean.ListBean> list);

    void showResult(String imgUrl, String linkUrl);

    void showEmpty();

    void showLoading();
}
