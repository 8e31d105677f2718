/*
 * Response shape for a discount offer: an image, a discount value and an end time under data, all
 * kept as strings, with getters only.
 */
package com.app.wkzx.update.entity;

public class DiscoutEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String img;
        /**
         * Held as text, so callers that need a number must parse it themselves.
         */
        private String discount;
        private String end_time;

        public String getImg() {
            return img;
        }

        public String getDiscount() {
            return discount;
        }

        public String getEnd_time() {
            return end_time;
        }
    }
}
