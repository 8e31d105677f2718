package com.app.wkzx.bean;

public class HistoryAnswerBean {

    public static class DataBean {
    }
}
