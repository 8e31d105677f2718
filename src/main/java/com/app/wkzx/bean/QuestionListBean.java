/*
 * Read-only model of one page of questions: data holds pagination and entries with a problem name
 * and content, all null or 0 until filled from outside.
 */
package com.app.wkzx.bean;

import java.util.List;

public class QuestionListBean {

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
             * An int, so a missing value reads 0, and a caller must treat that as meaning there
             * are no further pages.
             */
            private int pageCount;

            public int getPageCount() {
                return pageCount;
            }
        }

        public static class ListBean {

            private String problem_name;
            private String content;

            public String getProblem_name() {
                return problem_name;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
