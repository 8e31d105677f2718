/*
 * Models a user profile reply. The wrapper, its data and the nested subject all implement
 * Serializable, so the whole object graph can be written with Java serialization. phone, user_id,
 * nickname, realname, avatar, channelId, sid and uid have setters, so the profile can be edited in
 * place. virtual_coin, email, sex and subject are read-only.
 */
package com.app.wkzx.bean;

import java.io.Serializable;

public class UserBean implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * This class must stay Serializable together with its nested SubjectBean; a non-serializable
     * member would make serializing a UserBean throw NotSerializableException at runtime.
     */
    public static class DataBean implements Serializable {

        private SubjectBean subject;
        private String phone;
        private String user_id;
        private String nickname;
        private String realname;
        private String avatar;
        private String virtual_coin;
        private String email;
        private String sex;
        private String channelId;
        private String sid;
        private String uid;

        public SubjectBean getSubject() {
            return subject;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getRealname() {
            return realname;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getVirtual_coin() {
            return virtual_coin;
        }

        public String getEmail() {
            return email;
        }

        public String getSex() {
            return sex;
        }

        public void setChannelId(String channelId) {
            this.channelId = channelId;
        }

        public String getChannelId() {
            return channelId;
        }

        public String getSid() {
            return sid;
        }

        public void setSid(String sid) {
            this.sid = sid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getUid() {
            return uid;
        }

        /**
         * Its own type, separate from the top-level SubjectBean class; it holds only a name and an
         * id String.
         */
        public static class SubjectBean implements Serializable {

            private String name;
            private String id;

            public String getName() {
                return name;
            }

            public String getId() {
                return id;
            }
        }
    }
}
