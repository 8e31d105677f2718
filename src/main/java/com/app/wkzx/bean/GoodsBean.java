package com.app.wkzx.bean;

public class GoodsBean {

    public static class DataBean {

        public static class ListBean {
        }
    }
}
