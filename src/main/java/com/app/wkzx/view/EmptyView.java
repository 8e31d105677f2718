/*
 * Declares a single callback, hideLoading. Implementers provide nothing else for this type.
 */
package com.app.wkzx.view;

public interface EmptyView {
    void hideLoading();
}
