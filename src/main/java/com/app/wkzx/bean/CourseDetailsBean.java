package com.app.wkzx.bean;

public class CourseDetailsBean {

    public static class DataBean {

        public static class CourseBean {

            public static class ChapterBean {

                public static class ListBean {
                }
            }
        }
    }
}
