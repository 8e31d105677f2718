package com.app.wkzx.bean;

public class AllPaperTitleBean {

    public static class Topic {

        public static class Material {

            public static class MaterialTopic {
            }
        }
    }
}
