package com.app.wkzx.bean;

public class ABoutBean {

    public static class DataBean {
    }
}
