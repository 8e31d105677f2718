package com.app.wkzx.bean;

public class IntegralBean {

    public static class DataBean {

        public static class ListBean {
        }
    }
}
