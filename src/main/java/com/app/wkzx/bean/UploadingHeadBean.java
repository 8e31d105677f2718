/*
 * Wraps a reply whose data holds a single image String; getData() is null if it is absent.
 */
package com.app.wkzx.bean;

public class UploadingHeadBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String image;

        public String getImage() {
            return image;
        }
    }
}
