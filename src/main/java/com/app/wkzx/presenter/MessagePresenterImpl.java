package com.app.wkzx.presenter;

import com.app.wkzx.view.DialogView;

/**
 * Message screen presenter. The screen fills its rows itself; showEmpty closes the view's dialog.
 */
public class MessagePresenterImpl implements EmptyView {
    private DialogView view;

    public MessagePresenterImpl(DialogView view) {
        this.view = view;
    }

    @Override
    public void showEmpty() {
        if (view != null) {
            view.dismissDialog();
        }
    }

    @Override
    public void onDestroy() {
        view = null;
    }
}
