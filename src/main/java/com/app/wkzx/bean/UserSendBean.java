package com.app.wkzx.bean;

import java.util.List;

/**
 * Message the live chat sends over its socket: an event name, its values and the channel.
 */
public class UserSendBean {

    private String event;
    private List<String> values;
    private String channelId;
    private String sid;

    public void setEvent(String event) {
        this.event = event;
    }

    public void setValues(List<String> values) {
        this.values = values;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }
}
