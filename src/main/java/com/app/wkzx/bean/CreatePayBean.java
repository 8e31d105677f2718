/*
 * Wraps a single int order_id inside a data object, and the id reads 0 when it is not set.
 */
package com.app.wkzx.bean;

public class CreatePayBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int order_id;

        public int getOrder_id() {
            return order_id;
        }
    }
}
