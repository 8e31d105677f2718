/*
 * Satisfies SubjectLoader2 with a loadSubject that ignores its arguments and makes no request and
 * no view call.
 */
package com.app.wkzx.api;

import android.content.Context;

import com.app.wkzx.presenter.ActionView;

/**
 * 作用：空操作实现类
 */
public class NoOpActionHandler implements SubjectLoader2 {
    @Override
    public void loadSubject(ActionView actionPresenter, Context context, String typeId) {}
}
