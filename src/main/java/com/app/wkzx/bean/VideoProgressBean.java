/*
 * Wraps a reply with one chapter_time String; parse it before using it as a number.
 */
package com.app.wkzx.bean;

public class VideoProgressBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String chapter_time;

        public String getChapter_time() {
            return chapter_time;
        }
    }
}
