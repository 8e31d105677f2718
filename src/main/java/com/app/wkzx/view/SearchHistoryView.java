/*
 * Single callback handing past search terms to the view as strings.
 */
package com.app.wkzx.view;

import java.util.List;

public interface SearchHistoryView {
    void showSearchHistory(List<String> list);
}
