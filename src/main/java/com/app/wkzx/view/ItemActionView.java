/*
 * Declares three no-argument callbacks: error view, hiding loading, and no data.
 */
package com.app.wkzx.view;

public interface ItemActionView {

    void showErrorView();

    void hideLoading();

    void showNoData();
}
