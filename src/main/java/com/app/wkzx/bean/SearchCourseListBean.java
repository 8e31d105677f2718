/*
 * Read-only model of course search results: data holds course_list, which holds pagination and
 * course entries. Each entry has id, name, price and discount strings, a nested subject, a list of
 * tag strings and a list of teachers, each teacher with a name and an image.
 */
package com.app.wkzx.bean;

import java.util.List;

public class SearchCourseListBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * May be null, so check getData() and getCourse_list() before calling getList().
         */
        private CourseListBean course_list;

        public CourseListBean getCourse_list() {
            return course_list;
        }

        public static class CourseListBean {

            private PaginationBean pagination;
            private List<ListBean> list;

            public PaginationBean getPagination() {
                return pagination;
            }

            public List<ListBean> getList() {
                return list;
            }

            public static class PaginationBean {

                private int pageCount;

                public int getPageCount() {
                    return pageCount;
                }
            }

            public static class ListBean {

                private String id;
                private String name;
                private SubjectBean subject;
                /**
                 * Tags are plain strings here, unlike the TagBean objects in
                 * PartCourseDetailsBean.
                 */
                private List<String> tag;
                /**
                 * A course can list several teachers, and the list may be null or empty, so a
                 * screen showing the first teacher must check the size first.
                 */
                private List<TeacherBean> teacher;
                private String price;
                /**
                 * price and discount are both strings and nothing here relates them, so any figure
                 * computed from them needs parsing first.
                 */
                private String discount;

                public String getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public SubjectBean getSubject() {
                    return subject;
                }

                public List<String> getTag() {
                    return tag;
                }

                public List<TeacherBean> getTeacher() {
                    return teacher;
                }

                public String getPrice() {
                    return price;
                }

                public String getDiscount() {
                    return discount;
                }

                public static class SubjectBean {

                    private String name;

                    public String getName() {
                        return name;
                    }
                }

                public static class TeacherBean {

                    private String name;
                    private String img;

                    public String getName() {
                        return name;
                    }

                    public String getImg() {
                        return img;
                    }
                }
            }
        }
    }
}
