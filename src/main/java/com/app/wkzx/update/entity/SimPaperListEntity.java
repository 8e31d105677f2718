/*
 * Holds a list response of papers: a numeric code, a message, and a list of DataBean records. Each
 * record describes one paper by its ids, name, year, question count, total score, time, and free,
 * presale and type flags. Every paper field, counts and flags included, is stored as a String, and
 * no method here converts or validates them, so callers parse or compare the text themselves.
 */
package com.app.wkzx.update.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Response holder with no logic; data is a List that may be null or empty, and code and msg hold
 * whatever was set.
 */
public class SimPaperListEntity  implements Serializable{

    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One paper record. It keeps Object's identity equality, so two records with the same id are
     * still different objects in sets and list lookups.
     */
    public static class DataBean implements Serializable{

        private String id;
        private String subject_id;
        private String name;
        private String year;
        private String count_questions;
        private String total_score;
        private String time;
        /**
         * is_free and is_presale are text, not booleans, so testing whether a paper is free means
         * comparing string values.
         */
        private String is_free;
        private String is_presale;
        private String type_id;

        public String getId() {
            return id;
        }

        public String getSubject_id() {
            return subject_id;
        }

        public String getName() {
            return name;
        }

        public String getYear() {
            return year;
        }

        public String getCount_questions() {
            return count_questions;
        }

        public String getTotal_score() {
            return total_score;
        }

        public String getTime() {
            return time;
        }

        public String getIs_free() {
            return is_free;
        }

        public String getIs_presale() {
            return is_presale;
        }

        public String getType_id() {
            return type_id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setSubject_id(String subject_id) {
            this.subject_id = subject_id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setYear(String year) {
            this.year = year;
        }

        public void setCount_questions(String count_questions) {
            this.count_questions = count_questions;
        }

        public void setTotal_score(String total_score) {
            this.total_score = total_score;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setIs_free(String is_free) {
            this.is_free = is_free;
        }

        public void setIs_presale(String is_presale) {
            this.is_presale = is_presale;
        }

        public void setType_id(String type_id) {
            this.type_id = type_id;
        }
    }
}
