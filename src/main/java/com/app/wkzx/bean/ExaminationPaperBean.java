/*
 * Holds one page of exam paper entries, and each item is the standalone, Serializable
 * ExaminationPaperListBean rather than a nested class. The pagination object gives the current
 * page as a string and pageCount as an int.
 */
package com.app.wkzx.bean;

import java.util.List;

public class ExaminationPaperBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ExaminationPaperListBean> list;
        private PaginationBean pagination;

        public List<ExaminationPaperListBean> getList() {
            return list;
        }

        public PaginationBean getPagination() {
            return pagination;
        }

        public static class PaginationBean {

            private String page;
            private int pageCount;

            public String getPage() {
                return page;
            }

            public int getPageCount() {
                return pageCount;
            }
        }
    }
}
