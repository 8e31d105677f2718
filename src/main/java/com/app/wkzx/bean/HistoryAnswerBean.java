/*
 * Holds a list of stored answers. Each entry pairs a question_id and a sub_question_id with their
 * title_type, sub_title_type and user_answer, and all of these are read-only strings.
 */
package com.app.wkzx.bean;

import java.util.List;

public class HistoryAnswerBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String question_id;
        private String sub_question_id;
        private String title_type;
        private String sub_title_type;
        private String user_answer;

        public String getQuestion_id() {
            return question_id;
        }

        public String getSub_question_id() {
            return sub_question_id;
        }

        public String getTitle_type() {
            return title_type;
        }

        public String getSub_title_type() {
            return sub_title_type;
        }

        public String getUser_answer() {
            return user_answer;
        }
    }
}
