package com.app.wkzx.bean;

public class LastWatchVideoBean {

    public static class DataBean {
    }
}
