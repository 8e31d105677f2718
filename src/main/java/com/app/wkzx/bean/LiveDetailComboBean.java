package com.app.wkzx.bean;

public class LiveDetailComboBean {

    public static class DataBean {

        public static class ComboBean {
        }
    }
}
