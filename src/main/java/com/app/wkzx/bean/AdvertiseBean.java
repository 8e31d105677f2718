package com.app.wkzx.bean;

public class AdvertiseBean {

    public static class DataBean {

        public static class ListBean {
        }
    }
}
