/*
 * Response shape with a single content string under data.
 */
package com.app.wkzx.update.entity;

public class ElectronInfoEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String content;

        public String getContent() {
            return content;
        }
    }
}
