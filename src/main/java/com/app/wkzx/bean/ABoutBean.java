/*
 * Gson target for the about page reply. data holds the service hotline, the icon address and the
 * name; each is read through a getter and is null when the reply lacks it.
 */
package com.app.wkzx.bean;

public class ABoutBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String customer_service_hotline;
        private String icon_url;
        private String name;

        public String getCustomer_service_hotline() {
            return customer_service_hotline;
        }

        public String getIcon_url() {
            return icon_url;
        }

        public String getName() {
            return name;
        }
    }
}
