/*
 * Holds one video's vid, name and is_allow_drag flag, all Strings. The drag flag must be compared
 * as text, since it is not a boolean.
 */
package com.app.wkzx.bean;

public class VideoBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String vid;
        private String name;
        private String is_allow_drag;

        public String getVid() {
            return vid;
        }

        public String getName() {
            return name;
        }

        public String getIs_allow_drag() {
            return is_allow_drag;
        }
    }
}
