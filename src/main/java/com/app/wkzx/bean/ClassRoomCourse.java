package com.app.wkzx.bean;

public class ClassRoomCourse {

    public static class DataBean {

        public static class ClassroomCourseTypeBean {
        }
    }
}
