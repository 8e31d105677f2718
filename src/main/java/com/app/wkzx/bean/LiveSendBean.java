package com.app.wkzx.bean;

public class LiveSendBean {

    public static class ValuesBean {
    }
}
