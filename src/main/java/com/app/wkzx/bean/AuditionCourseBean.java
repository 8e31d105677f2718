/*
 * Holds a paged tree. DataBean has a list of ListBeanX groups and a pagination object. Each group
 * has teachers and courses, each course has chapters, and each chapter has ListBean leaf items
 * with an id and a name. The group and the chapter each carry a mutable unfold flag that starts
 * false. This flag is the only state here that callers change, through setUnfold.
 */
package com.app.wkzx.bean;

import java.util.List;

public class AuditionCourseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ListBeanX> list;
        private PaginationBean pagination;

        public List<ListBeanX> getList() {
            return list;
        }

        public PaginationBean getPagination() {
            return pagination;
        }

        /**
         * pageCount is an int that reads 0 if never set, so a caller cannot tell a missing value
         * from a real zero.
         */
        public static class PaginationBean {

            private int pageCount;

            public int getPageCount() {
                return pageCount;
            }
        }

        /**
         * One group, with its combo_id, name, teachers and courses. Its unfold flag is separate
         * from each chapter's flag, so toggling the group leaves its chapters' flags as they were.
         */
        public static class ListBeanX {

            private String id;
            private String combo_id;
            private String name;
            private List<TeacherBean> teacher;
            private List<CourseBean> course;
            /**
             * Starts false on every new group, so every group begins collapsed until
             * setUnfold(true) is called.
             */
            private boolean unfold;

            public String getId() {
                return id;
            }

            public String getCombo_id() {
                return combo_id;
            }

            public String getName() {
                return name;
            }

            public List<TeacherBean> getTeacher() {
                return teacher;
            }

            public List<CourseBean> getCourse() {
                return course;
            }

            public boolean isUnfold() {
                return unfold;
            }

            public void setUnfold(boolean unfold) {
                this.unfold = unfold;
            }

            /**
             * A teacher entry with only a name and an image string.
             */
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

            public static class CourseBean {

                private List<ChapterBean> chapter;

                public List<ChapterBean> getChapter() {
                    return chapter;
                }

                /**
                 * A chapter that keeps its course_id, name and leaf list. It has its own unfold
                 * flag, independent of the group's.
                 */
                public static class ChapterBean {

                    private String id;
                    private String course_id;
                    private String name;
                    private List<ListBean> list;
                    private boolean unfold;

                    public String getId() {
                        return id;
                    }

                    public String getCourse_id() {
                        return course_id;
                    }

                    public String getName() {
                        return name;
                    }

                    public List<ListBean> getList() {
                        return list;
                    }

                    public boolean isUnfold() {
                        return unfold;
                    }

                    public void setUnfold(boolean unfold) {
                        this.unfold = unfold;
                    }

                    /**
                     * A leaf item holding only id and name strings.
                     */
                    public static class ListBean {

                        private String id;
                        private String name;

                        public String getId() {
                            return id;
                        }

                        public String getName() {
                            return name;
                        }
                    }
                }
            }
        }
    }
}
