/*
 * Describes the newest version: last_version, a forced_update flag, a download_url and
 * update_detail, all Strings. forced_update is text, not a boolean, so callers must compare its
 * value rather than test it.
 */
package com.app.wkzx.bean;

public class VersionBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String last_version;
        private String forced_update;
        private String download_url;
        private String update_detail;

        public String getLast_version() {
            return last_version;
        }

        public String getForced_update() {
            return forced_update;
        }

        public String getDownload_url() {
            return download_url;
        }

        public String getUpdate_detail() {
            return update_detail;
        }
    }
}
