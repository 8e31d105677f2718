/*
 * Holds one paged reply of exam records: a status code and message, then a data block with page
 * counters and a list of entries, each with a nested exam description. The levels are plain
 * mutable beans with getters and setters and no logic, read back in the same shape they were
 * filled. No value is checked or converted. Unset fields stay at Java defaults, 0 for int and null
 * for references, so callers walk the nesting with null checks.
 */
package com.app.wkzx.bean.studyrecord;

import java.util.List;

/**
 * Top-level reply. Nothing here links code to data, so data may be null whatever code says.
 */
public class SubjectRecordBean {

    /**
     * An int that defaults to 0 when never set.
     */
    private int code;
    private String msg;
    /**
     * Null until setData is called.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Joins page counters to the page's records. Both stay null until their setters run.
     */
    public static class DataBean {

        private PaginationBean pagination;
        private List<ListBean> list;

        public PaginationBean getPagination() {
            return pagination;
        }

        public List<ListBean> getList() {
            // Returns the stored reference, not a copy, or null when never set.
            return list;
        }

        public void setPagination(PaginationBean pagination) {
            this.pagination = pagination;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Unlike LessonsRecordBean's all-int counters, totalCount and page here are Strings while
         * pageCount and pageSize are int. Code handling both replies cannot treat the two counter
         * sets alike, and it must parse these two Strings before any arithmetic.
         */
        public static class PaginationBean {

            /**
             * A String, so comparing it with pageCount or pageSize first needs Integer.parseInt,
             * which throws NumberFormatException on null or non-digit text.
             */
            private String totalCount;
            private int pageCount;
            /**
             * A String like totalCount. A value of "2" must be parsed to 2 before it is compared
             * with pageCount.
             */
            private String page;
            private int pageSize;

            public String getTotalCount() {
                return totalCount;
            }

            public int getPageCount() {
                return pageCount;
            }

            public String getPage() {
                return page;
            }

            public int getPageSize() {
                return pageSize;
            }

            public void setTotalCount(String totalCount) {
                this.totalCount = totalCount;
            }

            public void setPageCount(int pageCount) {
                this.pageCount = pageCount;
            }

            public void setPage(String page) {
                this.page = page;
            }

            public void setPageSize(int pageSize) {
                this.pageSize = pageSize;
            }
        }

        /**
         * One exam record. Every value is a String except exam, so counts and times stay text
         * until a caller parses them.
         */
        public static class ListBean {

            private String id;
            private String user_id;
            private String classroom_id;
            private String exam_id;
            /**
             * Kept as text with no unit fixed here, so any sum over records needs parsing each
             * value first.
             */
            private String cost_time;
            /**
             * Compared as text, because no constants or enum for its values exist in this class.
             */
            private String status;
            private String start_time;
            private String end_time;
            private String answered_count;
            /**
             * The nested exam. It is null until setExam runs, so chained reads through getExam
             * need a check.
             */
            private ExamBean exam;

            public String getId() {
                return id;
            }

            public String getUser_id() {
                return user_id;
            }

            public String getClassroom_id() {
                return classroom_id;
            }

            public String getExam_id() {
                return exam_id;
            }

            public String getCost_time() {
                return cost_time;
            }

            public String getStatus() {
                return status;
            }

            public String getStart_time() {
                return start_time;
            }

            public String getEnd_time() {
                return end_time;
            }

            public String getAnswered_count() {
                return answered_count;
            }

            public ExamBean getExam() {
                // Returns the stored nested bean or null. Nothing here checks that its id matches
                // exam_id.
                return exam;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }

            public void setClassroom_id(String classroom_id) {
                this.classroom_id = classroom_id;
            }

            public void setExam_id(String exam_id) {
                this.exam_id = exam_id;
            }

            public void setCost_time(String cost_time) {
                this.cost_time = cost_time;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setStart_time(String start_time) {
                this.start_time = start_time;
            }

            public void setEnd_time(String end_time) {
                this.end_time = end_time;
            }

            public void setAnswered_count(String answered_count) {
                this.answered_count = answered_count;
            }

            public void setExam(ExamBean exam) {
                this.exam = exam;
            }

            /**
             * Describes the exam itself. Every field is a String except classroom, and a
             * count_questions of "20" stays text until parsed.
             */
            public static class ExamBean {

                /**
                 * A separate field from the outer exam_id. No code here keeps the two equal.
                 */
                private String id;
                private String section_id;
                private String subject_id;
                private String time;
                private String name;
                private String created_at;
                /**
                 * A count held as text. Parsing it can throw NumberFormatException if it is not
                 * digits.
                 */
                private String count_questions;
                private String year;
                private String type_id;
                private String type_name;
                private String join_num;
                /**
                 * The element type is unknown: reads yield Object, and only null can be added
                 * through the wildcard.
                 */
                private List<?> classroom;

                public String getId() {
                    return id;
                }

                public String getSection_id() {
                    return section_id;
                }

                public String getSubject_id() {
                    return subject_id;
                }

                public String getTime() {
                    return time;
                }

                public String getName() {
                    return name;
                }

                public String getCreated_at() {
                    return created_at;
                }

                public String getCount_questions() {
                    return count_questions;
                }

                public String getYear() {
                    return year;
                }

                public String getType_id() {
                    return type_id;
                }

                public String getType_name() {
                    return type_name;
                }

                public String getJoin_num() {
                    return join_num;
                }

                public List<?> getClassroom() {
                    // Returns the stored list itself, or null when never set.
                    return classroom;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public void setSection_id(String section_id) {
                    this.section_id = section_id;
                }

                public void setSubject_id(String subject_id) {
                    this.subject_id = subject_id;
                }

                public void setTime(String time) {
                    this.time = time;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setCreated_at(String created_at) {
                    this.created_at = created_at;
                }

                public void setCount_questions(String count_questions) {
                    this.count_questions = count_questions;
                }

                public void setYear(String year) {
                    this.year = year;
                }

                public void setType_id(String type_id) {
                    this.type_id = type_id;
                }

                public void setType_name(String type_name) {
                    this.type_name = type_name;
                }

                public void setJoin_num(String join_num) {
                    this.join_num = join_num;
                }

                public void setClassroom(List<?> classroom) {
                    // Stores the given list unchanged, with any element type and no null check.
                    this.classroom = classroom;
                }
            }
        }
    }
}
