package com.app.wkzx.bean;

public class AnswerBean {

    public static class DataBean {
    }
}
