package com.app.wkzx.presenter;

/**
 * Result of the order delete request.
 */
public interface CalendarSearchView {
    void showDeleted();
}
