/*
 * Holds a list of ChapterBean entries, each with its own list of ListBean items. Both levels
 * repeat the course id, image, name, creation time and parent_id. There are only getters, so all
 * values are set from outside the class.
 */
package com.app.wkzx.bean;

import java.util.List;

public class ChaptersBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ChapterBean> chapter;

        public List<ChapterBean> getChapter() {
            return chapter;
        }

        public static class ChapterBean {

            /**
             * At this level id is an int, while course_id and parent_id are strings. The ListBean
             * level stores course_id and parent_id as ints, so comparing a chapter with its items
             * needs a conversion.
             */
            private int id;
            private String course_id;
            private String course_img;
            private String course_name;
            private String created_at;
            private String name;
            private String parent_id;
            private List<ListBean> list;

            public int getId() {
                return id;
            }

            public String getCourse_id() {
                return course_id;
            }

            public String getCourse_img() {
                return course_img;
            }

            public String getCourse_name() {
                return course_name;
            }

            public String getCreated_at() {
                return created_at;
            }

            public String getName() {
                return name;
            }

            public String getParent_id() {
                return parent_id;
            }

            public List<ListBean> getList() {
                return list;
            }

            /**
             * One item inside a chapter, with the same course and parent fields as its chapter.
             */
            public static class ListBean {

                private int id;
                private int course_id;
                private String course_img;
                private String course_name;
                private String created_at;
                private String name;
                private int parent_id;
                /**
                 * is_free is an int that reads 0 when never set.
                 */
                private int is_free;
                /**
                 * Kept as a string, unlike is_free, so checks on it compare text rather than
                 * numbers.
                 */
                private String is_allow_drag;

                public int getId() {
                    return id;
                }

                public int getCourse_id() {
                    return course_id;
                }

                public String getCourse_img() {
                    return course_img;
                }

                public String getCourse_name() {
                    return course_name;
                }

                public String getCreated_at() {
                    return created_at;
                }

                public String getName() {
                    return name;
                }

                public int getParent_id() {
                    return parent_id;
                }

                public int getIs_free() {
                    return is_free;
                }

                public String getIs_allow_drag() {
                    return is_allow_drag;
                }
            }
        }
    }
}
