/*
 * Read-only model of one page of an order list: data holds pagination and the orders, and each
 * order carries a short goods list with only a name and an image per good. Fields are only read
 * through getters and stay null, or 0 for ints, until filled from outside these classes.
 */
package com.app.wkzx.bean;

import java.util.List;

public class OrderListBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private PaginationBean pagination;
        private List<ListBean> list;

        public PaginationBean getPagination() {
            return pagination;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class PaginationBean {

            /**
             * An int, so a missing value reads as 0, and a caller comparing its page number
             * against it must treat 0 as meaning there are no further pages.
             */
            private int pageCount;

            public int getPageCount() {
                return pageCount;
            }
        }

        public static class ListBean {
            private String id;
            private String status;
            private String paid_status;
            private String out_trade_no;
            private String created_at;
            private String total_fee;
            private List<GoodsListBean> goods_list;

            public String getId() {
                return id;
            }

            public String getStatus() {
                return status;
            }

            public String getPaid_status() {
                return paid_status;
            }

            public String getOut_trade_no() {
                return out_trade_no;
            }

            public String getCreated_at() {
                return created_at;
            }

            public String getTotal_fee() {
                return total_fee;
            }

            public List<GoodsListBean> getGoods_list() {
                return goods_list;
            }

            /**
             * A slimmer goods entry than the one in OrderDetailsBean, with only name and img and
             * no price.
             */
            public static class GoodsListBean {

                private String name;
                private String img;

                public String getName() {
                    return name;
                }

                public String getImg() {
                    return img;
                }
            }
        }
    }
}
