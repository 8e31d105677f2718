/*
 * Response shape for a list of questions under data.list, each with its author, text, creation
 * time, answer count and one answer. The question and its answer are Serializable, so a single
 * question can be put into an Intent or Bundle on its own. The outer wrappers are not
 * Serializable.
 */
package com.app.wkzx.update.entity;

import java.io.Serializable;
import java.util.List;

public class QuestionEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * Serializable so one question can be passed between screens without the list around it.
         */
        public static class ListBean implements Serializable {

            private String avatar;
            private String userName;
            private String content;
            /**
             * AnswerBean must be Serializable too; otherwise serializing a question that has an
             * answer throws NotSerializableException.
             */
            private AnswerBean answer;
            /**
             * A primitive, so it reads 0 when the response leaves it out.
             */
            private int answerNum;
            private String created_at;
            private String id;

            public String getAvatar() {
                return avatar;
            }

            public String getUserName() {
                return userName;
            }

            public String getContent() {
                return content;
            }

            public AnswerBean getAnswer() {
                return answer;
            }

            public int getAnswerNum() {
                return answerNum;
            }

            public String getCreated_at() {
                return created_at;
            }

            public String getId() {
                return id;
            }

            public static class AnswerBean implements Serializable {

                private String content;
                private String created_at;

                public String getContent() {
                    return content;
                }

                public String getCreated_at() {
                    return created_at;
                }
            }
        }
    }
}
