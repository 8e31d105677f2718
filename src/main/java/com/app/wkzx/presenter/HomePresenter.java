/*
 * Serves one screen from an AdvertiseRequest model through three requests: advertisements by url,
 * a type list by numeric id, and a message by url and keyword. Results come back through the
 * HomeCallbacks methods, which pass the AdvertiseBean list, the NewTypeBean list, or a url and tag
 * pair to the NewTypeView while it is attached.
 */
package com.app.wkzx.presenter;

import android.content.Context;

import com.app.wkzx.api.AdvertiseRequest;
import com.app.wkzx.api.ClassroomCallback;
import com.app.wkzx.bean.AdvertiseBean;
import com.app.wkzx.bean.NewTypeBean;
import com.app.wkzx.view.NewTypeView;

import java.util.List;

/**
 * 首页
 */

public class HomePresenter implements NewsPresenter,HomeCallbacks {

    private NewTypeView view;
    private ClassroomCallback model;

    public HomePresenter(NewTypeView view) {
        this.view = view;
        model=new AdvertiseRequest();
    }

    @Override
    public void onAdvertisesLoaded(List<AdvertiseBean.DataBean.ListBean> list) {
        if (view != null) {
            view.showAdvertiseList(list);
        }
    }

    @Override
    public void onNewTypesLoaded(List<NewTypeBean.DataBean> list) {
        if (view != null) {
            view.showNewTypes(list);
        }
    }

    /**
     * Goes to showKeywordResult with only the url and Context.
     */
    @Override
    public void requestAdvertises( String url, Context context) {
        model.showKeywordResult(this,url,context);
    }

    @Override
    public void onHomeMessage(String url, String tag) {
        if (view != null) {
            view.showMessage(url, tag);
        }
    }

    /**
     * Goes to showPageResult; id is passed through unchanged as an int.
     */
    @Override
    public void requestNewTypes(int id, Context context) {
        model.showPageResult(this,id,context);
    }

    /**
     * Goes to showPairResult, with url before keyword.
     */
    @Override
    public void requestHome(String url, String keyword, Context context) {
        model.showPairResult(this,url,keyword,context);
    }

    /**
     * Clearing the view makes all three HomeCallbacks methods return without effect; the model is
     * untouched.
     */
    @Override
    public void onDestroy() {
        view = null;
    }
}
