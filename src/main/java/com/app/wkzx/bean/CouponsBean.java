/*
 * Holds a response whose data is a list of coupon entries. Each entry has string fields for its
 * ids, type, amounts and validity times, plus three client-side fields that have setters:
 * couponPrice, able and checked. is_receive also has a setter. CouponsAbleBean reuses this entry
 * type for both of its lists, so a change here reaches those lists too.
 */
package com.app.wkzx.bean;

import java.util.List;

public class CouponsBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String coupons_id;
        private String type;
        private String type_value;
        private String type_reduce;
        private String start_time;
        private String end_time;
        private String is_receive;
        /**
         * Unlike the string amounts above, this is a double, and it stays 0.0 until setCouponPrice
         * is called.
         */
        private double couponPrice;
        /**
         * able and checked both start false and change only through their setters.
         */
        private boolean able;
        private boolean checked;

        public String getId() {
            return id;
        }

        public String getCoupons_id() {
            return coupons_id;
        }

        public String getType() {
            return type;
        }

        public String getType_value() {
            return type_value;
        }

        public String getType_reduce() {
            return type_reduce;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public String getIs_receive() {
            return is_receive;
        }

        public void setIs_receive(String is_receive) {
            this.is_receive = is_receive;
        }

        public double getCouponPrice() {
            return couponPrice;
        }

        public void setCouponPrice(double couponPrice) {
            this.couponPrice = couponPrice;
        }

        public boolean isAble() {
            return able;
        }

        public void setAble(boolean able) {
            this.able = able;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
