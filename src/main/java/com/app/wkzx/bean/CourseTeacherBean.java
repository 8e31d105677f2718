/*
 * Holds a list of teacher entries, each with id, name, img, desc, social_title and a subscibe
 * flag. Every field except social_title has a setter, so entries can be edited after they are
 * loaded, and subscibe in particular can be flipped locally.
 */
package com.app.wkzx.bean;

import java.util.List;

public class CourseTeacherBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String name;
        private String img;
        private String desc;
        private String social_title;
        /**
         * This is the entry's only boolean; it starts false, while every other field here is a
         * string.
         */
        private boolean subscibe;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getSocial_title() {
            return social_title;
        }

        public boolean isSubscibe() {
            return subscibe;
        }

        public void setSubscibe(boolean subscibe) {
            this.subscibe = subscibe;
        }
    }
}
