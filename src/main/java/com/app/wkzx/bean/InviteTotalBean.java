package com.app.wkzx.bean;

public class InviteTotalBean {

    public static class DataBean {
    }
}
