package com.app.wkzx.bean;

public class LearningTotalBean {

    public static class DataBean {
    }
}
