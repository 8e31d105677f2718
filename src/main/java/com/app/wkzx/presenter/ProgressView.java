/*
 * A single no-argument onOrderSubmitted callback, with no lifecycle teardown.
 */
package com.app.wkzx.presenter;

public interface ProgressView {
    void onOrderSubmitted();
}
