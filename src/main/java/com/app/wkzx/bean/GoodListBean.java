package com.app.wkzx.bean;

public class GoodListBean {

    public static class GoodsListBean {
    }
}
