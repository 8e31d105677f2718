/*
 * A single no-argument onCancel callback, with no lifecycle teardown method.
 */
package com.app.wkzx.presenter;

public interface CancelView {
    void onCancel();
}
