/*
 * Models a paged list of exam attempt records. Each entry links a classroom id and an exam id, and
 * holds a nested exam summary, a start time and an answered count. Counts and times are Strings,
 * so callers parse them before any arithmetic or comparison.
 */
package com.app.wkzx.bean;

import java.util.List;

public class TakeNotesBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private PaginationBean pagination;
        private List<ListBean> list;

        public PaginationBean getPagination() {
            return pagination;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class PaginationBean {

            /**
             * Page count; it reads as 0 when absent.
             */
            private int pageCount;

            public int getPageCount() {
                return pageCount;
            }
        }

        public static class ListBean {
            private String classroom_id;

            public String getClassroom_id() {
                return classroom_id;
            }

            /**
             * exam_id and the nested exam's id are separate fields, so nothing here keeps them
             * equal.
             */
            private String exam_id;
            private ExamBean exam;
            private String id;
            private String start_time;
            /**
             * The number answered so far, held as a String.
             */
            private String answered_count;

            public String getExam_id() {
                return exam_id;
            }

            public ExamBean getExam() {
                return exam;
            }

            public String getId() {
                return id;
            }

            public String getStart_time() {
                return start_time;
            }

            public String getAnswered_count() {
                return answered_count;
            }

            public static class ExamBean {

                private String id;
                private String type_name;
                private String name;
                private String count_questions;

                public String getId() {
                    return id;
                }

                public String getType_name() {
                    return type_name;
                }

                public String getName() {
                    return name;
                }

                public String getCount_questions() {
                    return count_questions;
                }
            }
        }
    }
}
