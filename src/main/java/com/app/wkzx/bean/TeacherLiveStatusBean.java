/*
 * Wraps a reply with one live_status flag; as a boolean, an absent value reads as false.
 */
package com.app.wkzx.bean;

public class TeacherLiveStatusBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private boolean live_status;

        public boolean isLive_status() {
            return live_status;
        }
    }
}
