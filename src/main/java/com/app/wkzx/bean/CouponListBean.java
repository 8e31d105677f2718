package com.app.wkzx.bean;

public class CouponListBean {

    public static class DataBean {

        public static class ListBean {
        }
    }
}
