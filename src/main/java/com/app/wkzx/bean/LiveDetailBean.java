package com.app.wkzx.bean;

public class LiveDetailBean {

    public static class DataBean {

        public static class LiveBean {
        }

        public static class TeacherLiveBean {
        }
    }
}
