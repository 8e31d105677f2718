package com.app.wkzx.bean;

public class CourseTeacherBean {

    public static class DataBean {
    }
}
