/*
 * Gson target whose data is a single string, null when absent.
 */
package com.app.wkzx.bean;

public class ALiPayBean {

    private String data;

    public String getData() {
        return data;
    }
}
