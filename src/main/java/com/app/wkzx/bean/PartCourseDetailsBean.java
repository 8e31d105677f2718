/*
 * Read-only model of a course's detail: data holds the course's image, name, intro, description,
 * hours, validity, number, tags and two prices. Every scalar is a String, and all fields stay null
 * until filled from outside, since nothing here assigns them.
 */
package com.app.wkzx.bean;

import java.util.List;

public class PartCourseDetailsBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String img;
        private String id;
        private String name;
        private String intro;
        private String class_hour;
        private String valid_day;
        private String number;
        /**
         * Tags come as objects that each wrap a single tag_name rather than as plain strings, so a
         * caller needs getTag_name() on each entry.
         */
        private List<TagBean> tag;
        private String desc;
        /**
         * now_price and price are separate strings, so any comparison between them, such as
         * showing a discount, needs parsing first.
         */
        private String now_price;
        private String price;

        public String getImg() {
            return img;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getIntro() {
            return intro;
        }

        public String getClass_hour() {
            return class_hour;
        }

        public String getValid_day() {
            return valid_day;
        }

        public String getNumber() {
            return number;
        }

        public List<TagBean> getTag() {
            return tag;
        }

        public String getDesc() {
            return desc;
        }

        public String getNow_price() {
            return now_price;
        }

        public String getPrice() {
            return price;
        }

        public static class TagBean {

            private String tag_name;

            public String getTag_name() {
                return tag_name;
            }
        }
    }
}
