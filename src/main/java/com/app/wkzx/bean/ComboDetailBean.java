/*
 * Holds one combo's details: name, image, intro, region, subject code and validity text, plus
 * lists of class rooms, tags and teachers. Each ClassRoomBean carries price and validity strings
 * and its own list of courses, each with a name and an is_free int. TeacherBean alone has setters;
 * everything else is read-only here.
 */
package com.app.wkzx.bean;

import java.util.List;

public class ComboDetailBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String name;
        private String img;
        private String intro;
        private String region_name;
        private String subject_code;
        /**
         * The combo's own validity text. Each ClassRoomBean also has valid_time, valid_type and
         * valid_day, and nothing here links them to this field.
         */
        private String valid_time;
        private List<ClassRoomBean> classRoom;
        private List<TagBean> tag;
        private List<TeacherBean> teacher;

        public String getName() {
            return name;
        }

        public String getImg() {
            return img;
        }

        public String getIntro() {
            return intro;
        }

        public String getRegion_name() {
            return region_name;
        }

        public String getSubject_code() {
            return subject_code;
        }

        public String getValid_time() {
            return valid_time;
        }

        public List<ClassRoomBean> getClassRoom() {
            return classRoom;
        }

        public List<TagBean> getTag() {
            return tag;
        }

        public List<TeacherBean> getTeacher() {
            return teacher;
        }

        /**
         * One class room offered in the combo, with its own prices, validity and course list.
         */
        public static class ClassRoomBean {

            private String id;
            private String sub_name;
            /**
             * price, now_price and discount are all strings. Nothing computes one from another, so
             * a discount is never checked against the two prices.
             */
            private String price;
            private String now_price;
            private String discount;
            /**
             * class_hour is text, so totals across class rooms need parsing first.
             */
            private String class_hour;
            private String valid_type;
            private String valid_day;
            private String valid_time;
            private List<CourseBean> course;

            public String getId() {
                return id;
            }

            public String getSub_name() {
                return sub_name;
            }

            public String getPrice() {
                return price;
            }

            public String getNow_price() {
                return now_price;
            }

            public String getDiscount() {
                return discount;
            }

            public String getClass_hour() {
                return class_hour;
            }

            public String getValid_type() {
                return valid_type;
            }

            public String getValid_day() {
                return valid_day;
            }

            public String getValid_time() {
                return valid_time;
            }

            public List<CourseBean> getCourse() {
                return course;
            }

            /**
             * A course entry with only a name and an is_free int. is_free reads 0 when never set.
             */
            public static class CourseBean {

                private String name;
                private int is_free;

                public String getName() {
                    return name;
                }

                public int getIs_free() {
                    return is_free;
                }
            }
        }

        /**
         * A tag holding a single tag_name string.
         */
        public static class TagBean {

            private String tag_name;

            public String getTag_name() {
                return tag_name;
            }
        }

        /**
         * A teacher with id, name, img and desc. It differs from ComboPackageBean's TeacherBean,
         * which has only a name and an avatar, so the two cannot be swapped for each other.
         */
        public static class TeacherBean {

            private String id;
            private String name;
            private String img;
            private String desc;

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
        }
    }
}
