/*
 * Holds one page of entries, each with id, name, price, now_price, subject_id, exam_num,
 * question_num and a tag list. Like ExaminationPaperBean, the pagination gives the current page as
 * a string alongside an int pageCount. Every value except pageCount is a string, so prices and
 * counts need parsing before any arithmetic, and every field is read-only.
 */
package com.app.wkzx.bean;

import java.util.List;

public class InformationBean {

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
             * page is a string while pageCount is an int, so the current page has to be parsed
             * before it is compared with the count. For example, page "3" must become 3 before it
             * can be checked against a pageCount of 3.
             */
            private String page;
            private int pageCount;

            public String getPage() {
                return page;
            }

            public int getPageCount() {
                return pageCount;
            }
        }

        public static class ListBean {

            private String id;
            private String name;
            private String price;
            private String now_price;
            private String subject_id;
            private String exam_num;
            private String question_num;
            private List<TagBean> tag;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getPrice() {
                return price;
            }

            public String getNow_price() {
                return now_price;
            }

            public String getSubject_id() {
                return subject_id;
            }

            public String getExam_num() {
                return exam_num;
            }

            public String getQuestion_num() {
                return question_num;
            }

            public List<TagBean> getTag() {
                return tag;
            }

            public static class TagBean {

                private String tag_name;

                public String getTag_name() {
                    return tag_name;
                }
            }
        }
    }
}
