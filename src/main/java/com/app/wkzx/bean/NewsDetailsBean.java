/*
 * Holds one news article: author name, title, creation time, content, image and short name, all
 * read-only Strings.
 */
package com.app.wkzx.bean;

public class NewsDetailsBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String creator_name;
        private String name;
        private String created_at;
        /**
         * Returned exactly as stored; this class does no parsing or escaping on it.
         */
        private String content;
        private String img;
        private String short_name;

        public String getCreator_name() {
            return creator_name;
        }

        public String getName() {
            return name;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getContent() {
            return content;
        }

        public String getImg() {
            return img;
        }

        public String getShort_name() {
            return short_name;
        }
    }
}
