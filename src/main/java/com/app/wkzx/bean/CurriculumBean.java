package com.app.wkzx.bean;

public class CurriculumBean {

    public static class DataBean {

        public static class ListBean {
        }
    }
}
