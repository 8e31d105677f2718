/*
 * Wraps one DataBean with an int buy_status. It reads as 0 when never set.
 */
package com.app.wkzx.bean;

public class BuyStatusBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int buy_status;

        public int getBuy_status() {
            return buy_status;
        }
    }
}
