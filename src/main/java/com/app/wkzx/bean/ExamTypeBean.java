package com.app.wkzx.bean;

public class ExamTypeBean {

    public static class DataBean {
    }
}
