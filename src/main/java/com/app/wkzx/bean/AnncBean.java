package com.app.wkzx.bean;

public class AnncBean {

    public static class AnncDataBean {
    }
}
