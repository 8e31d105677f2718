package com.app.wkzx.bean;

public class LearningRecordBean {

    public static class DataBean {

        public static class ListBean {
        }
    }
}
