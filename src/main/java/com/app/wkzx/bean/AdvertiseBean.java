/*
 * Holds a three-level response: the outer object carries one DataBean, whose list holds ListBean
 * items, each with id, name, image, content and url text. Callers read it through
 * getData().getList() and then the item getters. Any level may be null, because nothing here
 * creates it.
 */
package com.app.wkzx.bean;

import java.util.List;

public class AdvertiseBean {

    /**
     * Stays null unless it is assigned from outside, since this class has no setter or constructor
     * for it.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One item in the list. Its setters let callers build or edit an item in code.
         * category_id, created_at and updated_at can be set but have no getter here.
         */
        public static class ListBean {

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

            public void setId(String id) {
                this.id = id;
            }

            public void setCategory_id(String category_id) {
                this.category_id = category_id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public void setCreated_at(String created_at) {
                this.created_at = created_at;
            }

            public void setUpdated_at(String updated_at) {
                this.updated_at = updated_at;
            }
        }
    }
}
