package com.app.wkzx.bean;

public class FeedbackImgBean {

    public static class FeedbackImgUrlBean {
    }
}
