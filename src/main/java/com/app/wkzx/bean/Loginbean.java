/*
 * Holds a login result: tk, agency_flag, user id, nickname, username and avatar, all as Strings
 * read through getters with no setters.
 */
package com.app.wkzx.bean;

public class Loginbean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Returned exactly as stored; this class neither checks nor changes it.
         */
        private String tk;
        /**
         * A String, so any flag test on it is a string comparison, and null is possible.
         */
        private String agency_flag;
        private String user_id;
        private String nickname;
        private String username;
        private String avatar;

        public String getTk() {
            return tk;
        }

        public String getAgency_flag() {
            return agency_flag;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getUsername() {
            return username;
        }

        public String getAvatar() {
            return avatar;
        }
    }
}
