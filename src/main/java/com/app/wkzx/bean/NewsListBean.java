/*
 * Holds one page of news items, each with name, id, category id, image, creation time, view count
 * and short name. The pagination block carries only a total count.
 */
package com.app.wkzx.bean;

import java.util.List;

public class NewsListBean {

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
             * A String, not an int, so callers parse it before comparing it with a list size and
             * must allow for null.
             */
            private String totalCount;

            public String getTotalCount() {
                return totalCount;
            }
        }

        /**
         * One list entry; its id and category_id are Strings, passed on unchanged.
         */
        public static class ListBean {

            private String name;
            private String id;
            private String category_id;
            private String img;
            private String created_at;
            /**
             * Also a String; sorting by it would sort as text, so "10" comes before "9".
             */
            private String view_count;
            private String short_name;

            public String getName() {
                return name;
            }

            public String getId() {
                return id;
            }

            public String getCategory_id() {
                return category_id;
            }

            public String getImg() {
                return img;
            }

            public String getCreated_at() {
                return created_at;
            }

            public String getView_count() {
                return view_count;
            }

            public String getShort_name() {
                return short_name;
            }
        }
    }
}
