package com.app.wkzx.bean;

public class LiveListBean {

    public static class DataBean {

        public static class ListBean {

            public static class LiveBean {
            }
        }
    }
}
