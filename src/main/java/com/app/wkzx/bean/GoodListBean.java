/*
 * A fully settable record grouping combo_id, region_id, coupons_id, an int is_coin and a goods
 * list, where each good holds one int classroom_id. Because every field has a getter and a setter,
 * a caller fills it in one field at a time.
 */
package com.app.wkzx.bean;

import java.util.List;

public class GoodListBean {

    /**
     * combo_id and is_coin are ints that default to 0, while region_id and coupons_id are strings
     * that default to null.
     */
    private int combo_id;
    private String region_id;
    private String coupons_id;
    private int is_coin;
    private List<GoodsListBean> goods_list;

    public int getCombo_id() {
        return combo_id;
    }

    public void setCombo_id(int combo_id) {
        this.combo_id = combo_id;
    }

    public String getRegion_id() {
        return region_id;
    }

    public void setRegion_id(String region_id) {
        this.region_id = region_id;
    }

    public String getCoupons_id() {
        return coupons_id;
    }

    public void setCoupons_id(String coupons_id) {
        this.coupons_id = coupons_id;
    }

    public int getIs_coin() {
        return is_coin;
    }

    public void setIs_coin(int is_coin) {
        this.is_coin = is_coin;
    }

    public List<GoodsListBean> getGoods_list() {
        return goods_list;
    }

    public void setGoods_list(List<GoodsListBean> goods_list) {
        this.goods_list = goods_list;
    }

    public static class GoodsListBean {

        private int classroom_id;

        public int getClassroom_id() {
            return classroom_id;
        }

        public void setClassroom_id(int classroom_id) {
            this.classroom_id = classroom_id;
        }
    }
}
