/*
 * Models a paged exam search result: a wrapper holding data, which holds exam_list, which holds
 * pagination info and a list of exam entries. Every field is read through getters only, so callers
 * reach an entry as getData().getExam_list().getList(). Any level is null if its field was never
 * set.
 */
package com.app.wkzx.bean;

import java.util.List;

public class SearchExamBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private ExamListBean exam_list;

        public ExamListBean getExam_list() {
            return exam_list;
        }

        public static class ExamListBean {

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
                 * Total number of pages; it is an int, so it reads as 0 when absent.
                 */
                private int pageCount;

                public int getPageCount() {
                    return pageCount;
                }
            }

            public static class ListBean {

                private String id;
                private String name;
                /**
                 * The price is kept as a String, not a number, so it must be parsed before any
                 * arithmetic.
                 */
                private String now_price;
                private List<String> tag;

                public String getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public String getNow_price() {
                    return now_price;
                }

                public List<String> getTag() {
                    return tag;
                }
            }
        }
    }
}
