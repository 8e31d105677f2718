package com.app.wkzx.bean;

public class CalendarDetailsBean {

    public static class DataBean {
    }
}
