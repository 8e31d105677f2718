/*
 * Holds two totals, course_total and exam_total, as Strings, so a missing one is null and
 * arithmetic needs parsing.
 */
package com.app.wkzx.bean;

public class LearningTotalBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String course_total;
        private String exam_total;

        public String getCourse_total() {
            return course_total;
        }

        public String getExam_total() {
            return exam_total;
        }
    }
}
