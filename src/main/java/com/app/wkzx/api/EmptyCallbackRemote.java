/*
 * Implements SubjectCallback2 with a loadSubject that does nothing and never touches the view.
 */
package com.app.wkzx.api;

import com.app.wkzx.presenter.EmptyCallback;

public class EmptyCallbackRemote implements SubjectCallback2 {

    @Override
    public void loadSubject(EmptyCallback view) {
    }

}
