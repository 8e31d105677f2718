/*
 * Read-only model of a payment result: data holds the out_trade_no and total_amount strings, both
 * null until filled from outside.
 */
package com.app.wkzx.bean;

public class PayResultBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String out_trade_no;
        private String total_amount;

        public String getOut_trade_no() {
            return out_trade_no;
        }

        public String getTotal_amount() {
            return total_amount;
        }
    }
}
