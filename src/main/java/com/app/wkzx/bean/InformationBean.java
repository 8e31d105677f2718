package com.app.wkzx.bean;

public class InformationBean {

    public static class DataBean {

        public static class ListBean {
        }
    }
}
