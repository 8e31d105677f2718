package com.app.wkzx.bean;

public class LearningTimeBean {

    public static class DataBean {

        public static class ListBean {
        }
    }
}
