/*
 * Holds a list of banner entries, each with id, category_id, name, img, content, url, created_at
 * and updated_at, all as strings. Every field is read-only, so entries cannot be changed through
 * this class's methods.
 */
package com.app.wkzx.bean;

import java.util.List;

public class HomeBannerBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String category_id;
        private String name;
        private String img;
        private String content;
        private String url;
        private String created_at;
        private String updated_at;

        public String getId() {
            return id;
        }

        public String getCategory_id() {
            return category_id;
        }

        public String getName() {
            return name;
        }

        public String getImg() {
            return img;
        }

        public String getContent() {
            return content;
        }

        public String getUrl() {
            return url;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getUpdated_at() {
            return updated_at;
        }
    }
}
