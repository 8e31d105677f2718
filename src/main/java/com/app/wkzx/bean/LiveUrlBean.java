/*
 * Describes one live session's state: id, numeric status with a text form, purchase and
 * online-count ints, a frequency_no string, and the stream and playback addresses. Only live_id
 * and live_status_str have setters; the rest are read-only.
 */
package com.app.wkzx.bean;

public class LiveUrlBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String live_id;
        /**
         * The int status and its String form live in separate fields, and only the String one has
         * a setter, so changing it does not change live_status.
         */
        private int live_status;
        private String live_status_str;
        /**
         * is_buy is an int flag, so an absent value reads as 0.
         */
        private int is_buy;
        /**
         * An int defaulting to 0, not null, when never assigned.
         */
        private int online_num;
        private String frequency_no;
        /**
         * play_flv_url and play_back_url are returned unchanged and are null when never assigned.
         */
        private String play_flv_url;
        private String play_back_url;

        public String getLive_id() {
            return live_id;
        }

        public void setLive_id(String live_id) {
            this.live_id = live_id;
        }

        public int getLive_status() {
            return live_status;
        }

        public String getLive_status_str() {
            return live_status_str;
        }

        public void setLive_status_str(String live_status_str) {
            this.live_status_str = live_status_str;
        }

        public int getIs_buy() {
            return is_buy;
        }

        public int getOnline_num() {
            return online_num;
        }

        public String getFrequency_no() {
            return frequency_no;
        }

        public String getPlay_flv_url() {
            return play_flv_url;
        }

        public String getPlay_back_url() {
            return play_back_url;
        }
    }
}
