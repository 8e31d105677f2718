package com.app.wkzx.bean;

public class AllCollectTopicBean {

    public static class DataBean {
    }
}
