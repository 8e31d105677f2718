package com.app.wkzx.bean;

public class LiveUrlBean {

    public static class DataBean {
    }
}
