/*
 * Holds the fields of a payment request as found under data: appid, timestamp, noncestr, prepayid,
 * partnerid, package and sign, all read-only Strings.
 */
package com.app.wkzx.bean;

import com.google.gson.annotations.SerializedName;

public class WXPayBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String appid;
        private String timestamp;
        private String noncestr;
        private String prepayid;
        private String partnerid;
        /**
         * package is a Java keyword, so the field is named packageX and Gson maps the JSON key
         * "package" onto it. Renaming the field is harmless; removing the annotation would leave
         * the field null.
         */
        @SerializedName("package")
        private String packageX;
        private String sign;

        public String getAppid() {
            return appid;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPackageX() {
            return packageX;
        }

        public String getSign() {
            return sign;
        }
    }
}
