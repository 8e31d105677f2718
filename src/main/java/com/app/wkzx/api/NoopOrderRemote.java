package com.app.wkzx.api;

import android.content.Context;

import com.app.wkzx.presenter.TitleView;

public class NoopOrderRemote implements SearchSource {

    /**
     * search ignores its arguments and never calls the view.
     */
    @Override
    public void search(TitleView view, String params, Context context) {
    }
}
