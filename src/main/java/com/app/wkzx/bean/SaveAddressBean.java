/*
 * Read-only reply model with a msg string and a DataBean that declares no members.
 */
package com.app.wkzx.bean;

public class SaveAddressBean {

    private String msg;
    private DataBean data;

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
    }
}
