package com.app.wkzx.bean;

public class CourseListBean {

    public static class DataBean {

        public static class ListBean {
        }
    }

    public static class ListBean {
    }
}
