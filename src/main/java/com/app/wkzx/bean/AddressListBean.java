package com.app.wkzx.bean;

public class AddressListBean {

    public static class DataBean {

        public static class ListBean {
        }
    }
}
