/*
 * Read-only model of one order's details: data holds the order's contact, payment and price
 * fields, its goods, and a list of gifts for each good. No constructor or setter assigns any
 * field, so every getter returns null until something outside these classes fills the private
 * fields. Callers walk getData(), then getGoods_list(), then each good's getGift_list(), and
 * should check each step for null because any level may be absent.
 */
package com.app.wkzx.bean;

import java.util.List;

public class OrderDetailsBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Every value here is a String, including ids, timestamps and amounts, so any numeric or date
     * use needs parsing and must handle null or malformed text.
     */
    public static class DataBean {

        private String user_id;
        private String id;
        private String name;
        private String mobile;
        private String paid_status;
        private String address;
        private String created_at;
        private String out_trade_no;
        private String paid_at;
        /**
         * The seven amount fields from total_fee through coupons_fee are separate strings, and
         * nothing here checks that they add up, so a screen showing a price breakdown must take
         * each value as given.
         */
        private String total_fee;
        private String total_price;
        private String total_now_price;
        private String total_agio;
        private String coin_fee;
        private String discount_price;
        private String coupons_fee;
        /**
         * Null when absent; a null list and an empty list are different cases for a caller that
         * iterates the goods.
         */
        private List<GoodsListBean> goods_list;
        private String status;

        public String getUser_id() {
            return user_id;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getMobile() {
            return mobile;
        }

        public String getPaid_status() {
            return paid_status;
        }

        public String getAddress() {
            return address;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getOut_trade_no() {
            return out_trade_no;
        }

        public String getPaid_at() {
            return paid_at;
        }

        public String getTotal_fee() {
            return total_fee;
        }

        public String getTotal_price() {
            return total_price;
        }

        public String getTotal_now_price() {
            return total_now_price;
        }

        public String getTotal_agio() {
            return total_agio;
        }

        public String getCoin_fee() {
            return coin_fee;
        }

        public String getDiscount_price() {
            return discount_price;
        }

        public String getCoupons_fee() {
            return coupons_fee;
        }

        public List<GoodsListBean> getGoods_list() {
            return goods_list;
        }

        public String getStatus() {
            return status;
        }

        /**
         * One purchased good, with its own price and valid_day strings kept apart from the order
         * totals above.
         */
        public static class GoodsListBean {

            private String class_hour;
            private String img;
            private String name;
            private String price;
            private String valid_day;
            /**
             * Gifts attached to this good; may be null or empty.
             */
            private List<GiftListBean> gift_list;

            public String getClass_hour() {
                return class_hour;
            }

            public String getImg() {
                return img;
            }

            public String getName() {
                return name;
            }

            public String getPrice() {
                return price;
            }

            public String getValid_day() {
                return valid_day;
            }

            public List<GiftListBean> getGift_list() {
                return gift_list;
            }

            /**
             * One gift entry with both id and gift_id, and both name and gift_name, as distinct
             * fields, so a caller must pick the one it means rather than treat them as the same
             * value.
             */
            public static class GiftListBean {

                private String classroom_id;
                private String gift_id;
                private String package_type;
                private String sort;
                private String gift_name;
                private String id;
                private String name;
                private String exam_num;
                private String year;

                public String getClassroom_id() {
                    return classroom_id;
                }

                public String getGift_id() {
                    return gift_id;
                }

                public String getPackage_type() {
                    return package_type;
                }

                public String getSort() {
                    return sort;
                }

                public String getGift_name() {
                    return gift_name;
                }

                public String getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public String getExam_num() {
                    return exam_num;
                }

                public String getYear() {
                    return year;
                }
            }
        }
    }
}
