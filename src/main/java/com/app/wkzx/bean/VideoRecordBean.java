/*
 * Holds a list of records, each pairing an item_id with a chapter_time, both Strings. Here data is
 * the list itself, with no pagination wrapper.
 */
package com.app.wkzx.bean;

import java.util.List;

public class VideoRecordBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String item_id;
        private String chapter_time;

        public String getItem_id() {
            return item_id;
        }

        public String getChapter_time() {
            return chapter_time;
        }
    }
}
