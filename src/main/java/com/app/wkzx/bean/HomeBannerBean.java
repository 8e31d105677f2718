package com.app.wkzx.bean;

public class HomeBannerBean {

    public static class DataBean {
    }
}
