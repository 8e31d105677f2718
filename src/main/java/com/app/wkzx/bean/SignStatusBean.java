/*
 * Wraps a reply whose data holds a single sign_status value, kept as a String rather than a
 * boolean.
 */
package com.app.wkzx.bean;

public class SignStatusBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String sign_status;

        public String getSign_status() {
            return sign_status;
        }
    }
}
