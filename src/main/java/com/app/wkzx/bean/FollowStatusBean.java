package com.app.wkzx.bean;

public class FollowStatusBean {

    public static class DataBean {
    }
}
