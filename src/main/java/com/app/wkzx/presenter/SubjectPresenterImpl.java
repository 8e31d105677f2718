/*
 * Connects a section and information screen to ExaminationLoader: each load method hands its
 * request to the model with this presenter as the callback, and each show method passes the
 * model's result on to the screen's InformationView. onDestroy clears that view; results arriving
 * later are dropped, since every show method checks it for null first.
 */
package com.app.wkzx.presenter;

import android.content.Context;

import com.app.wkzx.api.CartApi;
import com.app.wkzx.api.ExaminationLoader;
import com.app.wkzx.bean.ExaminationPaperListBean;
import com.app.wkzx.bean.InformationBean;
import com.app.wkzx.bean.SectionBean;

import java.util.List;

public class SubjectPresenterImpl implements SectionPresenter, InformationView {

    /**
     * Declared as CartApi, so only that interface's methods are used; the constructor makes the
     * ExaminationLoader.
     */
    private CartApi model;
    private com.app.wkzx.view.InformationView contractView;

    public SubjectPresenterImpl(com.app.wkzx.view.InformationView view) {
        this.contractView = view;
        model = new ExaminationLoader();
    }

    @Override
    public void showSectionList(List<SectionBean.DataBean.ListBean> list) {
        if (contractView != null) {
            contractView.showSectionList(list);
        }
    }

    @Override
    public void showSectionData(List<SectionBean.DataBean.ListBean.ListDataBean> list) {
        if (contractView != null) {
            contractView.showSectionData(list);
        }
    }

    @Override
    public void showLoading() {
        if (contractView != null) {
            contractView.showLoading();
        }
    }

    @Override
    public void loadPackageList(String url, int duration, Context context) {
        model.updateCount(this, url, duration, context);
    }

    @Override
    public void loadSectionsByName(String id, int who, Context context) {
        model.updateStatus(this, id, who, context);
    }

    @Override
    public void loadSectionData(String id, Context context) {
        // Integer.parseInt throws NumberFormatException when id is null or not a decimal integer,
        // e.g. "12a", before the model is called.
        model.removeFromCart(this, Integer.parseInt(id), context);
    }

    @Override
    public void loadPaperList(int id, String name, String price, Context context) {
        model.addToCart(this, id, name, price, context);
    }

    @Override
    public void showInformationList(List<InformationBean.DataBean.ListBean> list) {
        if (contractView != null) {
            contractView.showInformationList(list);
        }
    }

    @Override
    public void showPaperList(List<ExaminationPaperListBean> list) {
        if (contractView != null) {
            contractView.showPaperList(list);
        }
    }

    @Override
    public void onDestroy() {
        // Call when the screen is destroyed so the presenter stops holding it.
        contractView = null;
    }


}
