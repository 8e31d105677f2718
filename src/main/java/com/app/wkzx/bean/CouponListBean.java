/*
 * Holds a coupon list response in which the top object wraps a data object, and that data object
 * wraps a list of coupon entries. Each entry keeps its type, type_value, type_reduce, status and
 * start and end times as strings, and all of them are read-only except status.
 */
package com.app.wkzx.bean;

import java.util.List;

public class CouponListBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String type;
            private String status;
            private String type_value;
            private String type_reduce;
            private String start_time;
            private String end_time;

            public String getType() {
                return type;
            }

            public String getStatus() {
                return status;
            }

            /**
             * This is the entry's only setter, so status is the one field a caller can change
             * after the entry is built.
             */
            public void setStatus(String status) {
                this.status = status;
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
        }
    }
}
