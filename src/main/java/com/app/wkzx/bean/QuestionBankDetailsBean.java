/*
 * Read-only model of a question bank's detail: a name, an exam count and two price strings, plus a
 * nested subject that holds only is_zk.
 */
package com.app.wkzx.bean;

public class QuestionBankDetailsBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private SubjectBean subject;
        private String name;
        private String exam_num;
        private String price;
        private String now_price;

        public SubjectBean getSubject() {
            return subject;
        }

        public String getName() {
            return name;
        }

        public String getExam_num() {
            return exam_num;
        }

        public String getPrice() {
            return price;
        }

        public String getNow_price() {
            return now_price;
        }

        public static class SubjectBean {

            /**
             * Kept as a String, so a caller testing it must compare text; it is null when the
             * subject or the field is absent.
             */
            private String is_zk;

            public String getIs_zk() {
                return is_zk;
            }
        }
    }
}
