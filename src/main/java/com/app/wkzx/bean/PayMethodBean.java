/*
 * Read-only model of the available payment options: data holds an int status, which reads 0 if
 * absent, and a list of method strings that may be null.
 */
package com.app.wkzx.bean;

import java.util.List;

public class PayMethodBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int status;
        private List<String> payment_method;

        public int getStatus() {
            return status;
        }

        public List<String> getPayment_method() {
            return payment_method;
        }
    }
}
