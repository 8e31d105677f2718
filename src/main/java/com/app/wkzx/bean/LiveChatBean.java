package com.app.wkzx.bean;

public class LiveChatBean {

    public static class UserBean {
    }
}
