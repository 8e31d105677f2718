/*
 * Wraps a reply whose data holds one coin_num value, kept as a String.
 */
package com.app.wkzx.bean;

public class SignBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String coin_num;

        public String getCoin_num() {
            return coin_num;
        }
    }
}
