/*
 * Describes one order: a shipping address, the purchased goods with their gifts, status strings,
 * timestamps, several fee amounts and coin usage. Unlike most beans here, nearly every field has a
 * setter, so an order can be built or edited in code as well as read. Goods and gifts also hold
 * local state, an expand flag and a list of SimPaperListEntity.DataBean entries, next to the order
 * fields. All amounts and times are Strings, so any arithmetic or ordering needs parsing first.
 */
package com.app.wkzx.bean;

import com.app.wkzx.update.entity.SimPaperListEntity;
import java.util.List;

public class OrderBean {

    /**
     * Null until assigned; getData() returns it unchecked.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Order-level fields. The setters store values as given, with no validation, so empty or null
     * input is kept.
     */
    public static class DataBean {

        /**
         * Replaced wholesale by setAddress; the getter returns the same object, so edits through
         * it change this order.
         */
        private AddressBean address;
        /**
         * The stored list is returned itself, not copied, so adding or removing goods through it
         * changes this order directly.
         */
        private List<GoodsListBean> goods_list;
        /**
         * status and paid_status are separate Strings; this class keeps no link between them, so
         * setting one leaves the other unchanged.
         */
        private String status;
        private String paid_status;
        /**
         * Stored and returned as given; nothing here checks or reads it.
         */
        private String site;
        /**
         * Held as a String, so leading zeros and long values are preserved rather than parsed.
         */
        private String out_trade_no;
        /**
         * created_at and paid_at are raw text; comparing them compares strings, and paid_at may be
         * null.
         */
        private String created_at;
        private String paid_at;
        /**
         * total_price, total_agio, total_fee and discount_fee are independent Strings; no total is
         * computed from the others, so callers keep them consistent themselves.
         */
        private String total_price;
        private String total_agio;
        private String total_fee;
        private String discount_fee;
        /**
         * Named in camel case, unlike the other fields, and has a getter but no setter, so it
         * keeps whatever was put there from outside this class's methods.
         */
        private CoinBean coinBean;
        /**
         * coin_fee and coupons_fee are plain Strings, so a missing one is null, not zero.
         */
        private String coin_fee;
        private String coupons_fee;
        /**
         * Settable like the other totals, and stored exactly as given.
         */
        private String total_now_price;

        public void setAddress(AddressBean address) {
            this.address = address;
        }

        public AddressBean getAddress() {
            return address;
        }

        public void setGoods_list(List<GoodsListBean> goods_list) {
            this.goods_list = goods_list;
        }

        public List<GoodsListBean> getGoods_list() {
            return goods_list;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getPaid_status() {
            return paid_status;
        }

        public void setPaid_status(String paid_status) {
            this.paid_status = paid_status;
        }

        public String getSite() {
            return site;
        }

        public void setSite(String site) {
            this.site = site;
        }

        public String getOut_trade_no() {
            return out_trade_no;
        }

        public void setOut_trade_no(String out_trade_no) {
            this.out_trade_no = out_trade_no;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public String getPaid_at() {
            return paid_at;
        }

        public void setPaid_at(String paid_at) {
            this.paid_at = paid_at;
        }

        public String getTotal_price() {
            return total_price;
        }

        public void setTotal_price(String total_price) {
            this.total_price = total_price;
        }

        public String getTotal_agio() {
            return total_agio;
        }

        public void setTotal_agio(String total_agio) {
            this.total_agio = total_agio;
        }

        public String getTotal_fee() {
            return total_fee;
        }

        public void setTotal_fee(String total_fee) {
            this.total_fee = total_fee;
        }

        public String getDiscount_fee() {
            return discount_fee;
        }

        public void setDiscount_fee(String discount_fee) {
            this.discount_fee = discount_fee;
        }

        public CoinBean getCoinBean() {
            return coinBean;
        }

        public String getCoin_fee() {
            return coin_fee;
        }

        public void setCoin_fee(String coin_fee) {
            this.coin_fee = coin_fee;
        }

        public String getCoupons_fee() {
            return coupons_fee;
        }

        public void setCoupons_fee(String coupons_fee) {
            this.coupons_fee = coupons_fee;
        }

        public void setTotal_now_price(String total_now_price) {
            this.total_now_price = total_now_price;
        }

        /**
         * The shipping address: ids, receiver, mobile, and province, city and region names plus a
         * name field, all Strings with setters.
         */
        public static class AddressBean {

            /**
             * Has a setter but no getter.
             */
            private String user_id;
            private String id;
            private String receiver;
            private String mobile;
            private String province_name;
            private String city_name;
            private String region_name;
            private String name;

            /**
             * Each setter stores its argument directly; no format check is made on mobile or any
             * other field.
             */
            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getId() {
                return id;
            }

            public void setReceiver(String receiver) {
                this.receiver = receiver;
            }

            public String getReceiver() {
                return receiver;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getMobile() {
                return mobile;
            }

            public String getProvince_name() {
                return province_name;
            }

            public void setProvince_name(String province_name) {
                this.province_name = province_name;
            }

            public String getCity_name() {
                return city_name;
            }

            public void setCity_name(String city_name) {
                this.city_name = city_name;
            }

            public String getRegion_name() {
                return region_name;
            }

            public void setRegion_name(String region_name) {
                this.region_name = region_name;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        /**
         * One purchased item, with its gifts and the local expand flag and paper list. Its
         * classroom_id and package_type are ints, while GiftListBean keeps both as Strings.
         */
        public static class GoodsListBean {

            /**
             * The gift list is returned as stored; changes through it show up on this item.
             */
            private List<GiftListBean> gift_list;
            private String name;
            /**
             * Starts false, the boolean default; its setter lets a list toggle the item open or
             * closed on the same object.
             */
            private boolean expand;
            /**
             * Holds SimPaperListEntity.DataBean entries attached to this item through the setter;
             * null until set.
             */
            private List<SimPaperListEntity.DataBean> simPaperListEntities;
            /**
             * An int with no setter, reading 0 when absent.
             */
            private int classroom_id;
            /**
             * Price is a String with a setter, so it must be parsed before any sum and may be
             * null.
             */
            private String price;
            /**
             * Also a String, so num must be parsed before multiplying by price.
             */
            private String num;
            /**
             * An int here, but a String in GiftListBean, so comparisons across the two need a
             * conversion.
             */
            private int package_type;
            private String region_name;
            private String subject_code;
            /**
             * Read-only String.
             */
            private String discount;
            /**
             * class_hour, img and valid_day have setters only.
             */
            private String class_hour;
            private String img;
            private String valid_day;

            public void setGift_list(List<GiftListBean> gift_list) {
                this.gift_list = gift_list;
            }

            public List<GiftListBean> getGift_list() {
                return gift_list;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public boolean isExpand() {
                return expand;
            }

            public void setExpand(boolean expand) {
                this.expand = expand;
            }

            public List<SimPaperListEntity.DataBean> getSimPaperListEntities() {
                return simPaperListEntities;
            }

            public void setSimPaperListEntities(List<SimPaperListEntity.DataBean> simPaperListEntities) {
                this.simPaperListEntities = simPaperListEntities;
            }

            public int getClassroom_id() {
                return classroom_id;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getNum() {
                return num;
            }

            public int getPackage_type() {
                return package_type;
            }

            public String getRegion_name() {
                return region_name;
            }

            public String getSubject_code() {
                return subject_code;
            }

            public String getDiscount() {
                return discount;
            }

            public void setClass_hour(String class_hour) {
                this.class_hour = class_hour;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public void setValid_day(String valid_day) {
                this.valid_day = valid_day;
            }

            /**
             * A gift bundled with a goods item. It has its own expand flag and paper list, and
             * text fields for ids, names, type, sort, exam count and year.
             */
            public static class GiftListBean {

                /**
                 * Starts false and is toggled through its setter, independent of the parent item's
                 * flag.
                 */
                private boolean expand;
                /**
                 * Null until the setter is called; the getter returns the stored list, not a copy.
                 */
                private List<SimPaperListEntity.DataBean> simPaperListEntities;
                private String id;
                private String name;
                /**
                 * A String here, against the int package_type of GoodsListBean.
                 */
                private String package_type;
                private String gift_name;
                /**
                 * classroom_id, gift_id, sort, exam_num and year have setters but no getters here.
                 */
                private String classroom_id;
                private String gift_id;
                private String sort;
                private String exam_num;
                private String year;

                public boolean isExpand() {
                    return expand;
                }

                public void setExpand(boolean expand) {
                    this.expand = expand;
                }

                public List<SimPaperListEntity.DataBean> getSimPaperListEntities() {
                    return simPaperListEntities;
                }

                public void setSimPaperListEntities(List<SimPaperListEntity.DataBean> simPaperListEntities) {
                    this.simPaperListEntities = simPaperListEntities;
                }

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getPackage_type() {
                    return package_type;
                }

                public void setPackage_type(String package_type) {
                    this.package_type = package_type;
                }

                public String getGift_name() {
                    return gift_name;
                }

                public void setGift_name(String gift_name) {
                    this.gift_name = gift_name;
                }

                public void setClassroom_id(String classroom_id) {
                    this.classroom_id = classroom_id;
                }

                public void setGift_id(String gift_id) {
                    this.gift_id = gift_id;
                }

                public void setSort(String sort) {
                    this.sort = sort;
                }

                public void setExam_num(String exam_num) {
                    this.exam_num = exam_num;
                }

                public void setYear(String year) {
                    this.year = year;
                }
            }
        }

        /**
         * Coin usage for the order: a usable coin count and a deduct_fee amount, both read-only.
         */
        public static class CoinBean {

            /**
             * An int, so an absent value reads as 0.
             */
            private int usable_coin;
            /**
             * A String amount, unlike usable_coin; parse it before use and expect null when
             * absent.
             */
            private String deduct_fee;

            public int getUsable_coin() {
                return usable_coin;
            }

            public String getDeduct_fee() {
                return deduct_fee;
            }
        }
    }
}
