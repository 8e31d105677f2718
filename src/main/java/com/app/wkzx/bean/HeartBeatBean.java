/*
 * A pair of code and event strings that can only be set; the class never reads them back.
 */
package com.app.wkzx.bean;

public class HeartBeatBean {

    private String code;
    private String event;

    public void setCode(String code) {
        this.code = code;
    }

    public void setEvent(String event) {
        this.event = event;
    }
}
