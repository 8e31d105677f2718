/*
 * Holds one page of the user's live courses, each with a name, an image and a classroom id, plus a
 * pagination block that exposes only a total count.
 */
package com.app.wkzx.bean;

import java.util.List;

public class MyLiveBean {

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
             * A String here, unlike the int counts in LiveListBean, so callers must parse it and
             * handle null.
             */
            private String totalCount;

            public String getTotalCount() {
                return totalCount;
            }
        }

        public static class ListBean {
            private String name;
            private String img;

            public String getName() {
                return name;
            }

            public String getImg() {
                return img;
            }

            /**
             * Declared below the getters; Java field order has no effect on access.
             */
            private String classroom_id;

            public String getClassroom_id() {
                return classroom_id;
            }
        }
    }
}
