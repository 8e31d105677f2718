/*
 * Builds an outgoing message: authorization, event, channel id, type, and a values block with the
 * sender's nick, avatar and user id. Only setters are declared, so callers fill it field by field
 * and it is then read as a whole. Fields left unset stay null.
 */
package com.app.wkzx.bean;

public class LiveSendBean {

    /**
     * Stored as given, with no check on empty or null input.
     */
    private String authorization;
    private String event;
    private String channelId;
    private String type;
    private ValuesBean values;

    public void setAuthorization(String authorization) {
        this.authorization = authorization;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setValues(ValuesBean values) {
        this.values = values;
    }

    /**
     * The sender block nested in values, also filled through setters only.
     */
    public static class ValuesBean {

        private String nick;
        private String avatar;
        private String userId;

        public void setNick(String nick) {
            this.nick = nick;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
