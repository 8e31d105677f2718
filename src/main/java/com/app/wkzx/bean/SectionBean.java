/*
 * Models a paged list of sections, each holding its own list of items, for a screen that can
 * expand and collapse sections. Server values are read-only. Each section's data and unfold have
 * setters, so the screen can swap a section's item list and track whether it is open on the same
 * object it shows.
 */
package com.app.wkzx.bean;

import java.util.List;

public class SectionBean {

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

            private int pageCount;
            /**
             * Unlike pageCount, the current page is held as a String.
             */
            private String page;

            public int getPageCount() {
                return pageCount;
            }

            public String getPage() {
                return page;
            }
        }

        public static class ListBean {

            private List<ListDataBean> data;
            /**
             * Expanded state of this section; it defaults to false, so every section starts
             * collapsed until setUnfold(true) is called.
             */
            private boolean unfold;
            private String id;
            private String name;

            public List<ListDataBean> getData() {
                return data;
            }

            public void setData(List<ListDataBean> data) {
                this.data = data;
            }

            public boolean isUnfold() {
                return unfold;
            }

            public void setUnfold(boolean unfold) {
                this.unfold = unfold;
            }

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public static class ListDataBean {

                private String id;
                private String name;
                private String time;
                /**
                 * The question count is a String and needs parsing before arithmetic.
                 */
                private String count_questions;

                public String getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public String getTime() {
                    return time;
                }

                public String getCount_questions() {
                    return count_questions;
                }
            }
        }
    }
}
