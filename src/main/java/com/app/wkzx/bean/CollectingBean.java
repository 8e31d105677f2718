package com.app.wkzx.bean;

public class CollectingBean {

    public static class DataBean {

        public static class ListBean {
        }
    }
}
