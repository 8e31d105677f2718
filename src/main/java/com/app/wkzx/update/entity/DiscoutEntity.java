package com.app.wkzx.update.entity;

public class DiscoutEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String img;
        private String discount;
        private long end_time;

        public String getImg() {
            return img;
        }

        public String getDiscount() {
            return discount;
        }

        public long getEnd_time() {
            return end_time;
        }
    }
}
