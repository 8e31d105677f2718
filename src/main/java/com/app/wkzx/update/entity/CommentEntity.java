/*
 * Read-only holder whose data object wraps a list of comment entries; there are no setters at any
 * level.
 */
package com.app.wkzx.update.entity;

import java.util.List;

public class CommentEntity {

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
         * Every field is a string, and created_at is kept as raw text that nothing here parses;
         * userName is camel case while the other keys use underscores.
         */
        public static class ListBean {

            private String avatar;
            private String userName;
            private String admin_user_id;
            private String content;
            private String created_at;

            public String getAvatar() {
                return avatar;
            }

            public String getUserName() {
                return userName;
            }

            public String getAdmin_user_id() {
                return admin_user_id;
            }

            public String getContent() {
                return content;
            }

            public String getCreated_at() {
                return created_at;
            }
        }
    }
}
