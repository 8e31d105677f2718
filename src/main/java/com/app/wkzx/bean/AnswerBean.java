/*
 * Wraps one DataBean that carries id, exam_id and status as strings. There are only getters, so
 * the values come from outside the class.
 */
package com.app.wkzx.bean;

public class AnswerBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String exam_id;
        private String status;

        public String getId() {
            return id;
        }

        public String getExam_id() {
            return exam_id;
        }

        public String getStatus() {
            return status;
        }
    }
}
