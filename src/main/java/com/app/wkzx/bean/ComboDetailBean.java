package com.app.wkzx.bean;

public class ComboDetailBean {

    public static class DataBean {

        public static class ClassRoomBean {

            public static class CourseBean {
            }
        }

        public static class TagBean {
        }

        public static class TeacherBean {
        }
    }

    public static class TeacherBean {
    }
}
