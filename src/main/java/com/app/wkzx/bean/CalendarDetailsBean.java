/*
 * Holds a list of entries, each with a name, start_time and end_time, all kept as strings. Nothing
 * here parses or checks the times, so ordering and range checks fall to callers.
 */
package com.app.wkzx.bean;

import java.util.List;

public class CalendarDetailsBean {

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

            private String name;
            private String start_time;
            private String end_time;

            public String getName() {
                return name;
            }

            public String getStart_time() {
                return start_time;
            }

            public String getEnd_time() {
                return end_time;
            }
        }
    }
}
