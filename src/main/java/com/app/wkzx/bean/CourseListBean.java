/*
 * Holds one page of a course list: data carries the course entries and a pagination object whose
 * pageCount gives the number of pages. Each entry exposes id, name, img, now_price and number as
 * read-only strings.
 */
package com.app.wkzx.bean;

import java.util.List;

public class CourseListBean {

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
             * Because this is an int, it reads 0 when the pagination object exists but no count
             * was set.
             */
            private int pageCount;

            public int getPageCount() {
                return pageCount;
            }
        }

        public static class ListBean {

            private String id;
            private String name;
            private String img;
            private String now_price;
            private String number;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getImg() {
                return img;
            }

            public String getNow_price() {
                return now_price;
            }

            public String getNumber() {
                return number;
            }
        }
    }
}
