/*
 * Write-only request model built by the client: each field has a setter and no getter, and each
 * GoodsListBean line carries a classroom id, a price and a quantity. Fields that are never set
 * keep Java defaults, so address_id and combo_id stay 0, and the strings and goods_list stay null.
 */
package com.app.wkzx.bean;

import java.util.List;

/**
 * Order being created: payment type, address, coupon, whether to pay with points, and the goods.
 */
public class PayOrderBean {

    private String pay_type;
    private int address_id;
    private String coupons_id;
    private String is_coin;
    private List<GoodsListBean> goods_list;
    private int combo_id;
    private String region_id;

    public void setPay_type(String pay_type) {
        this.pay_type = pay_type;
    }

    public void setAddress_id(int address_id) {
        this.address_id = address_id;
    }

    public void setCoupons_id(String coupons_id) {
        this.coupons_id = coupons_id;
    }

    public void setIs_coin(String is_coin) {
        this.is_coin = is_coin;
    }

    /**
     * Stores the caller's list reference itself, not a copy, so later changes to that list show up
     * in this bean.
     */
    public void setGoods_list(List<GoodsListBean> goods_list) {
        this.goods_list = goods_list;
    }

    public void setCombo_id(int combo_id) {
        this.combo_id = combo_id;
    }

    public void setRegion_id(String region_id) {
        this.region_id = region_id;
    }

    public static class GoodsListBean {

        /**
         * classroom_id is an int, but now_price and num are Strings, so callers pass the price and
         * the count as text.
         */
        private int classroom_id;
        private String now_price;
        private String num;

        public void setClassroom_id(int classroom_id) {
            this.classroom_id = classroom_id;
        }

        public void setNow_price(String now_price) {
            this.now_price = now_price;
        }

        public void setNum(String num) {
            this.num = num;
        }
    }
}
