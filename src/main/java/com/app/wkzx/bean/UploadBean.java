/*
 * Wraps a reply whose data holds a single url String; getData() is null if it is absent.
 */
package com.app.wkzx.bean;

public class UploadBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String url;

        public String getUrl() {
            return url;
        }
    }
}
