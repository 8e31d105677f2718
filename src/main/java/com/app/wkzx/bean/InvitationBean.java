package com.app.wkzx.bean;

public class InvitationBean {

    public static class DataBean {

        public static class ListBean {
        }
    }
}
