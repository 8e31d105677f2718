package com.app.wkzx.presenter;

import java.util.List;

/**
 * Result of the year list request.
 */
public interface YearListView {
    void showSearchHistory(List<String> years);
}
