package com.app.wkzx.bean;

public class CartListBean {

    public static class DataBean {

        public static class ListBean {
        }
    }
}
