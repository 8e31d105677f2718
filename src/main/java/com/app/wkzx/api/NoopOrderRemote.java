package com.app.wkzx.api;

import android.content.Context;

import com.app.wkzx.presenter.TitleView;

public class NoopOrderRemote implements SearchSource {

    /**
     * searchItems ignores its arguments and never calls the view.
     */
    @Override
    public void searchItems(TitleView view, String params, Context context) {
    }
}
