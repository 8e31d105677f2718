/*
 * Holds data as a plain list of Strings with no wrapper object.
 */
package com.app.wkzx.bean;

import java.util.List;

public class YearBean {

    private List<String> data;

    public List<String> getData() {
        return data;
    }
}
