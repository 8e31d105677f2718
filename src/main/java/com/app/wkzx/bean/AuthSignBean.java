/*
 * Wraps one DataBean whose only value is the tk string, read via getData().getTk().
 */
package com.app.wkzx.bean;

public class AuthSignBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String tk;

        public String getTk() {
            return tk;
        }
    }
}
