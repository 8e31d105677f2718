/*
 * View callback that receives a single title string to display.
 */
package com.app.wkzx.presenter;

public interface TitleView {
    void showTitle(String title);
}
