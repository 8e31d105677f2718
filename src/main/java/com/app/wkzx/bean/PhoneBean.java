/*
 * Read-only model wrapping one customer-service phone string under data; it stays null until
 * filled.
 */
package com.app.wkzx.bean;

public class PhoneBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String customer_service_phone;

        public String getCustomer_service_phone() {
            return customer_service_phone;
        }
    }
}
