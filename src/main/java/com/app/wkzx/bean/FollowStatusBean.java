/*
 * Holds a list of entries, and each entry carries only a read-only followed_id string.
 */
package com.app.wkzx.bean;

import java.util.List;

public class FollowStatusBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String followed_id;

        public String getFollowed_id() {
            return followed_id;
        }
    }
}
