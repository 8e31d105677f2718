/*
 * Models a list of live session entries. Each entry has current, min and max times, an is_free
 * flag, names, a number, classroom and live ids, a type and a channel id, all as Strings. Only
 * current_time has a setter, so an entry's current time can be replaced in place while the other
 * fields keep their received values.
 */
package com.app.wkzx.bean;

import java.util.List;

public class ToDayLiveBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            /**
             * The times are Strings; compare them only after parsing, since string order matches
             * time order only for fixed-width formats.
             */
            private String current_time;
            private String min_time;
            private String max_time;
            /**
             * The free flag is a String, so checks must compare text rather than test a boolean.
             */
            private String is_free;
            private String live_name;
            private String teacher_name;
            private String number;
            private String classroom_id;
            private String type;
            private String live_id;
            private String blw_channel_id;

            public String getCurrent_time() {
                return current_time;
            }

            public void setCurrent_time(String current_time) {
                this.current_time = current_time;
            }

            public String getMin_time() {
                return min_time;
            }

            public String getMax_time() {
                return max_time;
            }

            public String getIs_free() {
                return is_free;
            }

            public String getLive_name() {
                return live_name;
            }

            public String getTeacher_name() {
                return teacher_name;
            }

            public String getNumber() {
                return number;
            }

            public String getClassroom_id() {
                return classroom_id;
            }

            public String getType() {
                return type;
            }

            public String getLive_id() {
                return live_id;
            }

            public String getBlw_channel_id() {
                return blw_channel_id;
            }
        }
    }
}
