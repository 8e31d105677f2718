/*
 * Carries an int code and a msg string, both read-only here.
 */
package com.app.wkzx.bean;

public class CodeBean {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
