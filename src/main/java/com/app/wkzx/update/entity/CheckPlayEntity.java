/*
 * Read-only holder: a data object carrying one integer status, reached through getters.
 */
package com.app.wkzx.update.entity;

public class CheckPlayEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int status;

        public int getStatus() {
            return status;
        }
    }
}
