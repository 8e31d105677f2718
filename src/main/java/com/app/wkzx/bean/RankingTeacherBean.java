/*
 * Read-only model of one page of teachers: data holds pagination and entries with id, name,
 * description and image strings.
 */
package com.app.wkzx.bean;

import java.util.List;

public class RankingTeacherBean {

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
             * Reads 0 when absent, which a paging caller should treat as meaning there are no more
             * pages.
             */
            private int pageCount;

            public int getPageCount() {
                return pageCount;
            }
        }

        public static class ListBean {

            /**
             * The id is a String here, so any numeric use of it needs parsing.
             */
            private String id;
            private String name;
            private String desc;
            private String img;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getDesc() {
                return desc;
            }

            public String getImg() {
                return img;
            }
        }
    }
}
