/*
 * Wraps one DataBean holding two untyped lists, up and down. Their elements are plain Object, so
 * callers must cast them.
 */
package com.app.wkzx.bean;

import java.util.List;

public class ArticleStatusBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<Object> up;
        private List<Object> down;

        public List<Object> getUp() {
            return up;
        }

        public List<Object> getDown() {
            return down;
        }
    }
}
