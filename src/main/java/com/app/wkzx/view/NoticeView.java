/*
 * Declares a single callback that delivers notice content as a plain String.
 */
package com.app.wkzx.view;

public interface NoticeView {
    void showNotice(String content );
}
