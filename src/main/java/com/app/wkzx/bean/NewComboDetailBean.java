/*
 * Describes a combo's catalogue as three nested levels: classrooms, each holding course groups,
 * each holding courses with an id and a name. A classroom also carries a subject name, region and
 * subject code, an is_new value and a paid_status. NewComboDetailSection wraps the innermost
 * CourseBeanX items as list rows beneath a header for each group.
 */
package com.app.wkzx.bean;

import java.util.List;

public class NewComboDetailBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * The stored list is returned itself and is null when never assigned.
         */
        private List<ClassRoomBean> classRoom;

        public List<ClassRoomBean> getClassRoom() {
            return classRoom;
        }

        /**
         * One classroom: ids, names and codes as Strings, plus its course groups.
         */
        public static class ClassRoomBean {

            private String sub_name;
            private List<CourseBean> course;
            private String region_id;
            private String subject_code;
            /**
             * A boxed Integer rather than int, so an absent value is null and unboxing it without
             * a check throws NullPointerException.
             */
            private Integer is_new;
            /**
             * Text, not a boolean; tests on it compare strings.
             */
            private String paid_status;
            private String id;
            private String name;

            public String getSub_name() {
                return sub_name;
            }

            public List<CourseBean> getCourse() {
                return course;
            }

            public String getRegion_id() {
                return region_id;
            }

            public String getSubject_code() {
                return subject_code;
            }

            public Integer getIs_new() {
                return is_new;
            }

            public String getPaid_status() {
                return paid_status;
            }

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            /**
             * A course group: its name and id, and the courses inside it, also under the field
             * name course.
             */
            public static class CourseBean {

                private String name;
                private List<CourseBeanX> course;
                private String id;

                public String getName() {
                    return name;
                }

                public List<CourseBeanX> getCourse() {
                    return course;
                }

                public String getId() {
                    return id;
                }

                /**
                 * A leaf course with only an id and a name; these are the items that
                 * NewComboDetailSection rows carry.
                 */
                public static class CourseBeanX {

                    private String id;
                    private String name;

                    public String getName() {
                        return name;
                    }

                    public String getId() {
                        return id;
                    }
                }
            }
        }
    }
}
