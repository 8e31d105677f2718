/*
 * Holds one paged reply of lesson study records: a status code and message at the top, then a data
 * block with page counters and a list of per-classroom entries. Every level is a plain mutable
 * bean with getters and setters and no logic, so an instance is filled field by field and read
 * back in the same nested shape. Nothing is checked or computed. Values never set stay at Java
 * defaults: 0 for int and double, null for references.
 */
package com.app.wkzx.bean.studyrecord;

import java.util.List;

/**
 * Top-level reply. No code here ties code or msg to data, so data can be null whatever code holds,
 * and callers must check it before reading pagination or list.
 */
public class LessonsRecordBean {

    /**
     * Defaults to 0 when never set, so a real 0 cannot be told apart from a missing value.
     */
    private int code;
    private String msg;
    /**
     * Stays null until setData is called, and getData then returns null.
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
     * Pairs the page counters with the records of that page. Both stay null until set, and neither
     * setter checks what it receives.
     */
    public static class DataBean {

        private PaginationBean pagination;
        /**
         * Records in the order they were set. Nothing here limits the size to pageSize.
         */
        private List<ListBean> list;

        public PaginationBean getPagination() {
            return pagination;
        }

        public List<ListBean> getList() {
            // Returns the stored reference, not a copy, so changes made through it alter this
            // bean. It returns null when never set, so loops over it need a null check first.
            return list;
        }

        public void setPagination(PaginationBean pagination) {
            this.pagination = pagination;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Four int counters with no relation enforced between them. Nothing here derives pageCount
         * from totalCount and pageSize, so a caller that needs it must compute it: 45 items at 10
         * per page round up to 5 pages.
         */
        public static class PaginationBean {

            /**
             * Defaults to 0 if never set, which also holds for the other three counters.
             */
            private int page;
            private int pageSize;
            private int pageCount;
            private int totalCount;

            public int getPage() {
                return page;
            }

            public int getPageSize() {
                return pageSize;
            }

            public int getPageCount() {
                return pageCount;
            }

            public int getTotalCount() {
                return totalCount;
            }

            public void setPage(int page) {
                this.page = page;
            }

            public void setPageSize(int pageSize) {
                this.pageSize = pageSize;
            }

            public void setPageCount(int pageCount) {
                this.pageCount = pageCount;
            }

            public void setTotalCount(int totalCount) {
                this.totalCount = totalCount;
            }
        }

        /**
         * One record. Only remaining_days and log_num are int and total_time is double. All other
         * values are Strings, even where the names hint at numbers or times, so arithmetic on them
         * needs parsing first.
         */
        public static class ListBean {

            /**
             * Field names keep their underscores and carry no renaming annotation. A mapper that
             * binds by field name would expect keys spelled exactly this way, so renaming a field
             * changes which key it matches.
             */
            private String id;
            private String number;
            private String classroom_name;
            private String img;
            private String classroom_id;
            private String subject_id;
            private String valid_time;
            /**
             * Held as int, defaulting to 0 when never set.
             */
            private int remaining_days;
            private String first_course_id;
            private String current_date;
            private int log_num;
            /**
             * A String while log_num is an int, so comparing the two needs parsing. For example,
             * Integer.parseInt("12") gives 12, while null or non-digit text throws
             * NumberFormatException.
             */
            private String total_num;
            /**
             * A double that defaults to 0.0. It is stored and returned without rounding.
             */
            private double total_time;
            private String last_time;
            private String classroom_type;
            private String classroom_from_port;
            private String package_type;
            private String class_hour;
            private String classroom_delete;
            /**
             * The element type is unknown: reads yield Object, and nothing but null can be added
             * through this wildcard type.
             */
            private List<?> logCourse;

            public String getId() {
                return id;
            }

            public String getNumber() {
                return number;
            }

            public String getClassroom_name() {
                return classroom_name;
            }

            public String getImg() {
                return img;
            }

            public String getClassroom_id() {
                return classroom_id;
            }

            public String getSubject_id() {
                return subject_id;
            }

            public String getValid_time() {
                return valid_time;
            }

            public int getRemaining_days() {
                return remaining_days;
            }

            public String getFirst_course_id() {
                return first_course_id;
            }

            public String getCurrent_date() {
                return current_date;
            }

            public int getLog_num() {
                return log_num;
            }

            public String getTotal_num() {
                return total_num;
            }

            public double getTotal_time() {
                return total_time;
            }

            public String getLast_time() {
                return last_time;
            }

            public String getClassroom_type() {
                return classroom_type;
            }

            public String getClassroom_from_port() {
                return classroom_from_port;
            }

            public String getPackage_type() {
                return package_type;
            }

            public String getClass_hour() {
                return class_hour;
            }

            public String getClassroom_delete() {
                return classroom_delete;
            }

            /**
             * Returns the stored list itself, or null when never set.
             */
            public List<?> getLogCourse() {
                return logCourse;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setNumber(String number) {
                this.number = number;
            }

            public void setClassroom_name(String classroom_name) {
                this.classroom_name = classroom_name;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public void setClassroom_id(String classroom_id) {
                this.classroom_id = classroom_id;
            }

            public void setSubject_id(String subject_id) {
                this.subject_id = subject_id;
            }

            public void setValid_time(String valid_time) {
                this.valid_time = valid_time;
            }

            public void setRemaining_days(int remaining_days) {
                this.remaining_days = remaining_days;
            }

            public void setFirst_course_id(String first_course_id) {
                this.first_course_id = first_course_id;
            }

            public void setCurrent_date(String current_date) {
                this.current_date = current_date;
            }

            public void setLog_num(int log_num) {
                this.log_num = log_num;
            }

            public void setTotal_num(String total_num) {
                this.total_num = total_num;
            }

            public void setTotal_time(double total_time) {
                this.total_time = total_time;
            }

            public void setLast_time(String last_time) {
                this.last_time = last_time;
            }

            public void setClassroom_type(String classroom_type) {
                this.classroom_type = classroom_type;
            }

            public void setClassroom_from_port(String classroom_from_port) {
                this.classroom_from_port = classroom_from_port;
            }

            public void setPackage_type(String package_type) {
                this.package_type = package_type;
            }

            public void setClass_hour(String class_hour) {
                this.class_hour = class_hour;
            }

            public void setClassroom_delete(String classroom_delete) {
                this.classroom_delete = classroom_delete;
            }

            /**
             * Stores the given list as it is, with any element type and no null check.
             */
            public void setLogCourse(List<?> logCourse) {
                this.logCourse = logCourse;
            }
        }
    }
}
