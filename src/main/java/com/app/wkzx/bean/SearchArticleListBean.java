/*
 * Read-only model of article search results, nested one level deeper than the other paged beans:
 * data holds article_list, which holds pagination and entries with id, image, name and creation
 * time.
 */
package com.app.wkzx.bean;

import java.util.List;

public class SearchArticleListBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Null if absent, so a caller reaching the entries must check both getData() and
         * getArticle_list() before calling getList().
         */
        private ArticleListBean article_list;

        public ArticleListBean getArticle_list() {
            return article_list;
        }

        public static class ArticleListBean {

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
                 * Reads 0 when absent; treat that as meaning there are no further pages.
                 */
                private int pageCount;

                public int getPageCount() {
                    return pageCount;
                }
            }

            public static class ListBean {

                private String id;
                private String img;
                private String name;
                private String created_at;

                public String getId() {
                    return id;
                }

                public String getImg() {
                    return img;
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
}
