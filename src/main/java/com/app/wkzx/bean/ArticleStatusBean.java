package com.app.wkzx.bean;

public class ArticleStatusBean {

    public static class DataBean {
    }
}
