/*
 * One chat message: the message id, the user who sent it, a second user record for speak_user, and
 * a list of string values. UserBean carries uid, nick, avatar, user type and its own values.
 */
package com.app.wkzx.bean;

import java.util.List;

public class LiveChatBean {

    private String chat_history_id;
    private UserBean user;
    /**
     * Same UserBean type as user, so both sides of a message expose the same fields.
     */
    private UserBean speak_user;
    /**
     * A list here, while UserBean.values below is a single String; the two are separate fields.
     */
    private List<String> values;

    public String getChat_history_id() {
        return chat_history_id;
    }

    public UserBean getUser() {
        return user;
    }

    public UserBean getSpeak_user() {
        return speak_user;
    }

    public List<String> getValues() {
        return values;
    }

    public static class UserBean {

        private String uid;
        private String nick;
        private String avatar;
        private String userType;
        private String values;

        public String getUid() {
            return uid;
        }

        public String getNick() {
            return nick;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getUserType() {
            return userType;
        }

        public String getValues() {
            return values;
        }
    }
}
