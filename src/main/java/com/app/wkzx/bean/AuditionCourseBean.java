package com.app.wkzx.bean;

public class AuditionCourseBean {

    public static class DataBean {

        public static class ListBeanX {

            public static class CourseBean {

                public static class ChapterBean {

                    public static class ListBean {
                    }
                }
            }
        }
    }
}
