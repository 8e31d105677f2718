package com.app.wkzx.bean;

public class CouponsBean {

    public static class DataBean {
    }
}
