/*
 * Stores a PlaceholderView and a NoOpActionHandler as its model. The class declares no methods of
 * its own beyond the constructor.
 */
package com.app.wkzx.presenter;

import com.app.wkzx.api.NoOpActionHandler;
import com.app.wkzx.api.SubjectLoader2;
import com.app.wkzx.view.PlaceholderView;

public class PlaceholderPresenter implements ActionHandler, ActionView {

    private PlaceholderView view;
    private SubjectLoader2 model;

    public PlaceholderPresenter(PlaceholderView view) {

        this.view = view;
        this.model = new NoOpActionHandler();
    }

}
