/*
 * Loads subjects into an EmptyCallback. Unlike the other contracts here, it takes no Context.
 */
package com.app.wkzx.api;

import com.app.wkzx.presenter.EmptyCallback;

public interface SubjectCallback2 {

    void loadSubject(EmptyCallback view);
}
