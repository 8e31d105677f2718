/*
 * Holds one page of record entries, where each entry has a remark, a created_at time and a num,
 * all as strings, and the pagination object gives an int pageCount. Because num is a string, each
 * value must be parsed before entries can be summed.
 */
package com.app.wkzx.bean;

import java.util.List;

public class IntegralBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ListBean> list;
        private PaginationBean pagination;

        public List<ListBean> getList() {
            return list;
        }

        public PaginationBean getPagination() {
            return pagination;
        }

        public static class PaginationBean {

            /**
             * This reads 0 if the pagination object arrived without a count.
             */
            private int pageCount;

            public int getPageCount() {
                return pageCount;
            }
        }

        public static class ListBean {

            private String remark;
            private String created_at;
            private String num;

            public String getRemark() {
                return remark;
            }

            public String getCreated_at() {
                return created_at;
            }

            public String getNum() {
                return num;
            }
        }
    }
}
