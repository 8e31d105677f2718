/*
 * Read-only model of a practice report: data holds a final score and an exam id as strings, plus a
 * list of rows for each question type with int counts.
 */
package com.app.wkzx.bean;

import java.util.List;

public class PracticeReportBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ListBean> list;
        private String final_score;
        private String exam_id;

        public List<ListBean> getList() {
            return list;
        }

        public String getFinal_score() {
            return final_score;
        }

        public String getExam_id() {
            return exam_id;
        }

        public static class ListBean {

            /**
             * The four counts are ints that read 0 when absent, and nothing here ties them
             * together. A rate such as right_answer_count over question_count needs a cast and a
             * zero check, because 15 / 20 in int arithmetic gives 0.
             */
            private int right_answer_count;
            private int wrong_answer_count;
            private int question_count;
            private int answer_count;
            private String title_type;

            public int getRight_answer_count() {
                return right_answer_count;
            }

            public int getWrong_answer_count() {
                return wrong_answer_count;
            }

            public int getQuestion_count() {
                return question_count;
            }

            public int getAnswer_count() {
                return answer_count;
            }

            public String getTitle_type() {
                return title_type;
            }
        }
    }
}
