/*
 * Carries a single msg string that can only be read, through getMsg.
 */
package com.app.wkzx.bean;

public class ApplyTeacherBean {

    private String msg;

    public String getMsg() {
        return msg;
    }
}
