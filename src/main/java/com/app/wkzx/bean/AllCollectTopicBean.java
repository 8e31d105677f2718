/*
 * Wraps a list of DataBean entries, each holding only an item_id string read through getItem_id.
 */
package com.app.wkzx.bean;

import java.util.List;

public class AllCollectTopicBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String item_id;

        public String getItem_id() {
            return item_id;
        }
    }
}
