/*
 * Holds one page of entries plus a pagination object. Each entry has exam_id, name and created_at
 * as strings, all read-only, and nothing here parses created_at.
 */
package com.app.wkzx.bean;

import java.util.List;

public class CollectingBean {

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

        /**
         * pageCount is an int that reads 0 when never set. A caller cannot tell that from a real
         * count of zero pages.
         */
        public static class PaginationBean {

            private int pageCount;

            public int getPageCount() {
                return pageCount;
            }
        }

        public static class ListBean {

            private String exam_id;
            private String name;
            private String created_at;

            public String getExam_id() {
                return exam_id;
            }

            public String getName() {
                return name;
            }

            public String getCreated_at() {
                return created_at;
            }
        }
    }
}
