package com.app.wkzx.bean;

public class ComboPackageBean {

    public static class DataBean {

        public static class ListBean {

            public static class TagBean {
            }

            public static class TeacherBean {
            }
        }
    }
}
